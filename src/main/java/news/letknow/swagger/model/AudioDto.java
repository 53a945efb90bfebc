/*
 * Gson maps the url, name and duration keys onto these fields, which stay null when a key is
 * absent. The three fluent setters return the same object, so one can be built in a single chain
 * and passed to CommentRequest.addFile.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An audio attachment; the duration is in seconds.
 */
public class AudioDto implements Serializable {

  @SerializedName("url")
  private String url = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("duration")
  private Double duration = null;

  public String getUrl() {
    return url;
  }

  public AudioDto url(String url) {
    this.url = url;
    return this;
  }

  public AudioDto name(String name) {
    this.name = name;
    return this;
  }

  public AudioDto duration(Double duration) {
    this.duration = duration;
    return this;
  }

  public Double getDuration() {
    return duration;
  }
}
