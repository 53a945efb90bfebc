/*
 * Wraps the "list" array of PostDto objects from a response; getList returns null, not an empty
 * list, when the key is missing.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of PostDto items.
 */
public class PostsResponse implements Serializable {

  @SerializedName("list")
  private List<PostDto> list = null;

  public List<PostDto> getList() {
    return list;
  }
}
