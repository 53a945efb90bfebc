/*
 * Wraps the "list" array of blog summaries read by Gson; getList is null when the response carries
 * no "list" key.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of SimpleBlogDto items.
 */
public class SuggestedBlogsResponse implements Serializable {

  @SerializedName("list")
  private List<SimpleBlogDto> list = null;

  public List<SimpleBlogDto> getList() {
    return list;
  }
}
