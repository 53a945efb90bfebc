/*
 * Holds a blog summary as it nests in PostDto, in SimpleUserDto and in suggestion lists, read by
 * Gson; the reading status is the only field with a setter, so it can change on this copy alone.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A blog as it appears inside posts and lists.
 */
public class SimpleBlogDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  @SerializedName("link")
  private String link = null;

  @SerializedName("status")
  private Status status = null;

  /**
   * Boxed Boolean: isApprovalRequired returns null when the key is absent, so if
   * (blog.isApprovalRequired()) throws NullPointerException in that case.
   */
  @SerializedName("approvalRequired")
  private Boolean approvalRequired = null;

  @SerializedName("commentsAllowed")
  private Boolean commentsAllowed = null;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getLink() {
    return link;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public Boolean isApprovalRequired() {
    return approvalRequired;
  }

  public Boolean getCommentsAllowed() {
    return commentsAllowed;
  }

  /**
   * The signed-in user's reading state of the blog.
   */
  public enum Status {
    /**
     * Gson matches these constants by name, so the JSON must carry exactly "NONE", "REQUESTED" or
     * "APPROVED".
     */
    NONE,
    REQUESTED,
    APPROVED
  }
}
