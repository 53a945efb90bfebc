/*
 * Wraps a "list" of user summaries without the total that UsersResponse carries; getList is null
 * when the key is absent.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of SimpleUserDto items.
 */
public class UsersResponseWithoutPagination implements Serializable {

  @SerializedName("list")
  private List<SimpleUserDto> list = null;

  public List<SimpleUserDto> getList() {
    return list;
  }
}
