/*
 * Holds the blog with its author, counts and settings as Gson reads it, and offers getters only.
 * isPublic has no field of its own and derives its answer from the "private" flag each time it is
 * called.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's own blog.
 */
public class UserBlogResponse implements Serializable {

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

  @SerializedName("allowComments")
  private Boolean allowComments = null;

  @SerializedName("allowSharing")
  private Boolean allowSharing = null;

  @SerializedName("likesEnabled")
  private Boolean likesEnabled = null;

  /**
   * The four counts are boxed Integer, null when a key is missing, so unboxing one into an int
   * throws NullPointerException.
   */
  @SerializedName("followerCount")
  private Integer followerCount = null;

  @SerializedName("postCount")
  private Integer postCount = null;

  @SerializedName("readerCount")
  private Integer readerCount = null;

  @SerializedName("pinnedCount")
  private Integer pinnedCount = null;

  /**
   * private is a Java keyword, so the field carries another name while the JSON key stays
   * "private".
   */
  @SerializedName("private")
  private Boolean isPrivate = null;

  @SerializedName("tags")
  private List<String> tags = null;

  @SerializedName("location")
  private String location = null;

  @SerializedName("published")
  private Boolean published = null;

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

  public Boolean getAllowComments() {
    return allowComments;
  }

  public Boolean getAllowSharing() {
    return allowSharing;
  }

  public Boolean getLikesEnabled() {
    return likesEnabled;
  }

  public Integer getFollowerCount() {
    return followerCount;
  }

  public Integer getPostCount() {
    return postCount;
  }

  public Integer getReaderCount() {
    return readerCount;
  }

  public Integer getPinnedCount() {
    return pinnedCount;
  }

  public Boolean isPrivate() {
    return isPrivate;
  }

  /**
   * Inverts isPrivate but keeps all three states: null stays null, true gives false and false
   * gives true; for "private": false, isPublic() returns true.
   */
  public Boolean isPublic() {
    return isPrivate == null ? null : !isPrivate;
  }

  public List<String> getTags() {
    return tags;
  }

  public String getLocation() {
    return location;
  }

  public Boolean isPublished() {
    return published;
  }
}
