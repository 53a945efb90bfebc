/*
 * A read-only item that Gson fills from the id, url, name and date keys, each null when absent.
 * date becomes a Joda DateTime, so the reading Gson must know how to build one from the JSON
 * value.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;
import java.io.Serializable;

/**
 * An audio of a blog's shared media.
 */
public class AudioWithDateDto implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("date")
  private DateTime date = null;

  public Long getId() {
    return id;
  }
  public String getUrl() {
    return url;
  }

  public String getName() {
    return name;
  }

  public DateTime getDate() {
    return date;
  }

}
