/*
 * Built by the caller and sent as a comment's JSON. Text and reply targets are set directly, and
 * each add method appends one attachment to its list and returns the request for chaining. A list
 * is created only on the first add, so a request without attachments keeps that list null.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new comment or reply.
 */
public class CommentRequest implements Serializable {

  @SerializedName("text")
  private String text = null;

  @SerializedName("parentId")
  private Long parentId = null;

  @SerializedName("replyToId")
  private Long replyToId = null;

  @SerializedName("images")
  private List<String> images = null;

  @SerializedName("videos")
  private List<VideoDto> videos = null;

  @SerializedName("files")
  private List<AudioDto> files = null;

  public void setText(String text) {
    this.text = text;
  }

  public void setParentId(Long parentId) {
    this.parentId = parentId;
  }

  public void setReplyToId(Long replyToId) {
    this.replyToId = replyToId;
  }

  public CommentRequest addImage(String item) {
    // Lazy creation; addVideo and addFile use the same pattern for their lists.
    if (this.images == null) {
      this.images = new ArrayList<>();
    }
    this.images.add(item);
    return this;
  }

  public CommentRequest addVideo(VideoDto item) {
    if (this.videos == null) {
      this.videos = new ArrayList<>();
    }
    this.videos.add(item);
    return this;
  }

  public CommentRequest addFile(AudioDto item) {
    if (this.files == null) {
      this.files = new ArrayList<>();
    }
    this.files.add(item);
    return this;
  }
}
