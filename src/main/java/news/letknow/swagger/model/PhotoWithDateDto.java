/*
 * Gson fills id, postId, url and date, each null when absent. postId is a String here while id is
 * a Long, and date is read as a Joda DateTime, which the reading Gson must know how to build.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;
import java.io.Serializable;

/**
 * A photo of a blog's shared media.
 */
public class PhotoWithDateDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("postId")
  private String postId = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("date")
  private DateTime date = null;

  public Long getId() {
    return id;
  }

  public String getPostId() {
    return postId;
  }

  public String getUrl() {
    return url;
  }
  public DateTime getDate() {
    return date;
  }

}
