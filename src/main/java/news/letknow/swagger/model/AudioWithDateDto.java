package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An audio of a blog's shared media.
 */
public class AudioWithDateDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  public Long getId() {
    return id;
  }
}
