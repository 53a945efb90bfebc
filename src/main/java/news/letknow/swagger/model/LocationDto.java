/*
 * Holds a named place with coordinates and address as Gson reads it. latitude, longitude and
 * address can also be set by chained calls that return the same object. It travels in a Bundle by
 * writing its Serializable form into the parcel.
 */
package news.letknow.swagger.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A place with its coordinates.
 */
public class LocationDto implements Serializable, Parcelable {

  @SerializedName("name")
  private String name = null;

  /**
   * A boxed Double, so a location without coordinates has null here rather than 0.0.
   */
  @SerializedName("latitude")
  private Double latitude = null;

  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("address")
  private String address = null;

  public String getName() {
    return name;
  }

  public LocationDto latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public Double getLatitude() {
    return latitude;
  }

  public LocationDto longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public Double getLongitude() {
    return longitude;
  }

  public LocationDto address(String address) {
    this.address = address;
    return this;
  }

  /**
   * Travels in a Bundle: the parcel carries the Serializable form.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole object is serialized; createFromParcel gets a new copy back and casts it.
    dest.writeSerializable(this);
  }

  public static final Parcelable.Creator<LocationDto> CREATOR = new Parcelable.Creator<LocationDto>() {
    @Override
    public LocationDto createFromParcel(Parcel in) {
      return (LocationDto) in.readSerializable();
    }

    @Override
    public LocationDto[] newArray(int size) {
      return new LocationDto[size];
    }
  };
}
