/*
 * Wraps the single PostDto under the "post" key of a response; getPost is null when that key is
 * absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One post.
 */
public class PostResponse implements Serializable {

  @SerializedName("post")
  private PostDto post = null;

  public PostDto getPost() {
    return post;
  }
}
