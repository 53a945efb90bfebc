/*
 * Holds a user summary read by Gson, with an optional nested SimpleBlogDto; getName leaves the
 * naming rule to UserTextUtils.getFullName and passes it the whole object.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import news.letknow.blogs.util.UserTextUtils;

/**
 * A user as an author or a reader.
 */
public class SimpleUserDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("username")
  private String username = null;

  @SerializedName("avatar")
  private String avatar = null;

  /**
   * Null when the JSON carries no blog; SimpleBlogDto nests no user, so the two types never loop.
   */
  @SerializedName("blog")
  private SimpleBlogDto blog = null;

  public Long getId() {
    return id;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getUsername() {
    return username;
  }

  public String getAvatar() {
    return avatar;
  }

  public SimpleBlogDto getBlog() {
    return blog;
  }

  /**
   * The display name made of the first and last name.
   */
  public String getName() {
    // No field backs this value, and Gson reads and writes fields rather than getters, so no name
    // key ever appears in the JSON.
    return UserTextUtils.getFullName(this);
  }
}
