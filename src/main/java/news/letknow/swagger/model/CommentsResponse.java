/*
 * Gson fills the list from the JSON key comments; it stays null, not empty, when that key is
 * absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of comments.
 */
public class CommentsResponse implements Serializable {

  @SerializedName("comments")
  private List<CommentDto> comments = null;

  public List<CommentDto> getComments() {
    return comments;
  }
}
