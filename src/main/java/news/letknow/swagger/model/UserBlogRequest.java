/*
 * Carries the own blog's settings to send, with getters for the fields a caller may read back
 * first. Every field is a reference or a boxed Boolean and starts null, so a setting never set
 * stays distinct from one set to false.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The editable settings of the own blog.
 */
public class UserBlogRequest implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  /**
   * A plain string under "image", while UserBlogResponse returns the picture under "imageUrl".
   */
  @SerializedName("image")
  private String image = null;

  @SerializedName("tags")
  private List<String> tags = null;

  /**
   * A plain String here, unlike the LocationDto that posts carry.
   */
  @SerializedName("location")
  private String location = null;

  @SerializedName("published")
  private Boolean published = null;

  /**
   * private is a Java keyword, so the field is named isPrivate while the JSON key stays "private";
   * UserBlogResponse uses the same pairing.
   */
  @SerializedName("private")
  private Boolean isPrivate = null;

  @SerializedName("allowComments")
  private Boolean allowComments = null;

  @SerializedName("allowSharing")
  private Boolean allowSharing = null;

  @SerializedName("likesEnabled")
  private Boolean likesEnabled = null;

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setPublished(Boolean published) {
    this.published = published;
  }

  public Boolean isPrivate() {
    return isPrivate;
  }

  public void setPrivate(Boolean isPrivate) {
    this.isPrivate = isPrivate;
  }

  public Boolean getAllowComments() {
    return allowComments;
  }

  public void setAllowComments(Boolean allowComments) {
    this.allowComments = allowComments;
  }

  public Boolean getAllowSharing() {
    return allowSharing;
  }

  public void setAllowSharing(Boolean allowSharing) {
    this.allowSharing = allowSharing;
  }

  public Boolean isLikesEnabled() {
    return likesEnabled;
  }

  public void setLikesEnabled(Boolean likesEnabled) {
    this.likesEnabled = likesEnabled;
  }
}
