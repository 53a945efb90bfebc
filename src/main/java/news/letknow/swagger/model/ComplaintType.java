package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reason of a complaint.
 */
public class ComplaintType implements Serializable {

  @SerializedName("value")
  private String value = null;

  public String getValue() {
    return value;
  }
}
