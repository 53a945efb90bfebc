/*
 * Gson reads the blog from the JSON key blog; getBlog returns null when that key is absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One blog.
 */
public class BlogResponse implements Serializable {

  @SerializedName("blog")
  private BlogDto blog = null;

  public BlogDto getBlog() {
    return blog;
  }
}
