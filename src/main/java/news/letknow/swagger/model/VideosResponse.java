/*
 * Wraps the "list" array of dated videos read by Gson; getList is null when the response has no
 * "list" key.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of VideoWithDateDto items.
 */
public class VideosResponse implements Serializable {

  @SerializedName("list")
  private List<VideoWithDateDto> list = null;

  public List<VideoWithDateDto> getList() {
    return list;
  }
}
