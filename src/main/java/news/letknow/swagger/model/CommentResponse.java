/*
 * Gson reads the comment from the JSON key comment; getComment returns null when that key is
 * absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One comment.
 */
public class CommentResponse implements Serializable {

  @SerializedName("comment")
  private CommentDto comment = null;

  public CommentDto getComment() {
    return comment;
  }
}
