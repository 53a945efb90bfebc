/*
 * Gson fills these fields from a blog's JSON by their @SerializedName keys. A key missing from the
 * response leaves its field null, so each Boolean and Integer getter can return null. Three
 * setters let the subscriber count, status and notification flag be changed on an existing object.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A blog with its counters and the reading state of the signed-in user.
 */
public class BlogDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("author")
  private SimpleUserDto author = null;

  @SerializedName("featured")
  private Boolean featured = null;

  @SerializedName("subscribersCount")
  private Integer subscribersCount = null;

  /**
   * The JSON key is private, a Java keyword, so the field is named isPrivate and isPrivate()
   * returns it.
   */
  @SerializedName("private")
  private Boolean isPrivate = null;

  @SerializedName("postsCount")
  private Integer postsCount = null;

  @SerializedName("pinnedCount")
  private Integer pinnedCount = null;

  @SerializedName("viewsCount")
  private Integer viewsCount = null;

  @SerializedName("status")
  private Status status = null;

  @SerializedName("pinned")
  private Boolean pinned = null;

  @SerializedName("notifying")
  private Boolean notifying = null;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getUrl() {
    return url;
  }

  public SimpleUserDto getAuthor() {
    return author;
  }

  /**
   * Returns a Boolean that may be null; unboxing it in a condition throws NullPointerException
   * when the key was absent.
   */
  public Boolean isFeatured() {
    return featured;
  }

  public Integer getSubscribersCount() {
    return subscribersCount;
  }

  public void setSubscribersCount(Integer subscribersCount) {
    this.subscribersCount = subscribersCount;
  }

  public Boolean isPrivate() {
    return isPrivate;
  }

  public Integer getPostsCount() {
    return postsCount;
  }

  public Integer getPinnedCount() {
    return pinnedCount;
  }

  public Integer getViewsCount() {
    return viewsCount;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public Boolean isPinned() {
    return pinned;
  }

  public Boolean isNotifying() {
    return notifying;
  }

  public void setNotifying(Boolean notifying) {
    this.notifying = notifying;
  }

  /**
   * The signed-in user's reading state of the blog.
   */
  public enum Status {
    /**
     * Gson matches these by constant name, so the JSON must send exactly NONE, REQUESTED or
     * APPROVED; any other string leaves status null.
     */
    NONE,
    REQUESTED,
    APPROVED
  }
}
