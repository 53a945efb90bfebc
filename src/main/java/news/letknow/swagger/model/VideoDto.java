/*
 * Holds a video's url and preview image address, the form used inside both PostDto and
 * PostRequest.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A video attachment and its preview image.
 */
public class VideoDto implements Serializable {

  @SerializedName("url")
  private String url = null;

  @SerializedName("preview")
  private String preview = null;

  /**
   * Returns this, so the setters chain, as in new VideoDto().url(u).preview(p).
   */
  public VideoDto url(String url) {
    this.url = url;
    return this;
  }

  public String getUrl() {
    return url;
  }

  public VideoDto preview(String preview) {
    this.preview = preview;
    return this;
  }

  public String getPreview() {
    return preview;
  }
}
