/*
 * Gson fills the list from the JSON key list; it stays null, not empty, when that key is absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of AudioWithDateDto items.
 */
public class AudiosResponse implements Serializable {

  @SerializedName("list")
  private List<AudioWithDateDto> list = null;

  public List<AudioWithDateDto> getList() {
    return list;
  }
}
