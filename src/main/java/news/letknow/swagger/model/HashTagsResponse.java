/*
 * Gson fills the list of strings from the JSON key list; it stays null when that key is absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of String items.
 */
public class HashTagsResponse implements Serializable {

  @SerializedName("list")
  private List<String> list = null;

  public List<String> getList() {
    return list;
  }
}
