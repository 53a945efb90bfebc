/*
 * Wraps the profile under the "data" key; getData is null when the response lacks that key.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One user's profile.
 */
public class UserResponse implements Serializable {

  @SerializedName("data")
  private UserDto data = null;

  public UserDto getData() {
    return data;
  }
}
