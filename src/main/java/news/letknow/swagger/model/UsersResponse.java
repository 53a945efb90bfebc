/*
 * Pairs one page of user summaries with the server's total, which is read apart from the list, so
 * the list's size and the total need not match.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of users and the total count.
 */
public class UsersResponse implements Serializable {

  @SerializedName("list")
  private List<SimpleUserDto> list = null;

  @SerializedName("total")
  private Integer total = null;

  public List<SimpleUserDto> getList() {
    return list;
  }

  public Integer getTotal() {
    return total;
  }
}
