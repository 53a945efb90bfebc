/*
 * A read-only item that Gson fills from the id, url, title, image and date keys, each null when
 * absent. date is read as a Joda DateTime, so the reading Gson must know how to build one from the
 * JSON value.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;
import java.io.Serializable;

/**
 * A link of a blog's shared media.
 */
public class LinkWithDateDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("date")
  private DateTime date = null;

  public Long getId() {
    return id;
  }

  public String getUrl() {
    return url;
  }

  public String getTitle() {
    return title;
  }

  public String getImage() {
    return image;
  }
  public DateTime getDate() {
    return date;
  }

}
