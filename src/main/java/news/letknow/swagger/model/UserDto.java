/*
 * Holds a user's full profile as Gson reads it, exposed through getters only.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user's profile.
 */
public class UserDto implements Serializable {

  /**
   * phoneNumber and nickname appear here but not in SimpleUserDto, which carries username instead
   * of nickname.
   */
  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("bio")
  private String bio = null;

  @SerializedName("avatar")
  private String avatar = null;

  /**
   * Boxed Boolean: null when the response omits the key, which differs from an explicit false, and
   * unboxing it then throws NullPointerException.
   */
  @SerializedName("blockedYou")
  private Boolean blockedYou = null;

  @SerializedName("barongUserId")
  private String barongUserId = null;

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getNickname() {
    return nickname;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getBio() {
    return bio;
  }

  public String getAvatar() {
    return avatar;
  }

  public Boolean getBlockedYou() {
    return blockedYou;
  }

  public String getBarongUserId() {
    return barongUserId;
  }
}
