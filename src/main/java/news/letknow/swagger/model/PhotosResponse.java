/*
 * Wraps the "list" array of a PhotoWithDateDto page as Gson reads it; getList returns null, not an
 * empty list, when the JSON has no "list" key.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of PhotoWithDateDto items.
 */
public class PhotosResponse implements Serializable {

  @SerializedName("list")
  private List<PhotoWithDateDto> list = null;

  public List<PhotoWithDateDto> getList() {
    return list;
  }
}
