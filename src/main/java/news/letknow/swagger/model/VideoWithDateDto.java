/*
 * Holds one video with its id, addresses and date as Gson reads it, and passes between Android
 * components as a Parcelable by writing itself as a Serializable. Reading the parcel gives a new
 * copy rather than the same instance.
 */
package news.letknow.swagger.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;
import java.io.Serializable;

/**
 * A video of a blog's shared media.
 */
public class VideoWithDateDto implements Serializable, Parcelable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("videoUrl")
  private String videoUrl = null;

  @SerializedName("previewUrl")
  private String previewUrl = null;

  /**
   * A Joda DateTime, which is Serializable, so the Serializable form in the parcel can carry it.
   */
  @SerializedName("date")
  private DateTime date = null;

  public Long getId() {
    return id;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public String getPreviewUrl() {
    return previewUrl;
  }

  public DateTime getDate() {
    return date;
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
    // flags goes unused here: the whole object goes through Java serialization as one value.
    dest.writeSerializable(this);
  }

  public static final Parcelable.Creator<VideoWithDateDto> CREATOR = new Parcelable.Creator<VideoWithDateDto>() {
    @Override
    public VideoWithDateDto createFromParcel(Parcel in) {
      return (VideoWithDateDto) in.readSerializable();
    }

    @Override
    public VideoWithDateDto[] newArray(int size) {
      return new VideoWithDateDto[size];
    }
  };
}
