package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A link attached to a post.
 */
public class LinkDto implements Serializable {

  @SerializedName("url")
  private String url = null;

  public String getUrl() {
    return url;
  }
}
