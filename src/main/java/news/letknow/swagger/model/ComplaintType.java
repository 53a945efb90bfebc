/*
 * Wraps a single string under the JSON key value; value(String) sets it and returns the same
 * object so it can be built inline.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reason of a complaint.
 */
public class ComplaintType implements Serializable {

  @SerializedName("value")
  private String value = null;

  public ComplaintType value(String value) {
    this.value = value;
    return this;
  }

  public String getValue() {
    return value;
  }
}
