/*
 * Carries four profile strings set one at a time through setters, each written under its
 * @SerializedName key; it has no getters, so it is only built up, never read back.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Profile fields to update; the fields left null stay as they are.
 */
public class ProfileRequest implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("bio")
  private String bio = null;

  /**
   * A plain string, the same form UserDto.getAvatar reads back.
   */
  @SerializedName("avatar")
  private String avatar = null;

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setBio(String bio) {
    this.bio = bio;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
}
