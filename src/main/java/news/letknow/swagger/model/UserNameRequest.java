/*
 * Carries one username under the "username" key; it has only a setter, so it is built and
 * serialized, never read.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A new username.
 */
public class UserNameRequest implements Serializable {

  @SerializedName("username")
  private String username = null;

  public void setUsername(String username) {
    this.username = username;
  }
}
