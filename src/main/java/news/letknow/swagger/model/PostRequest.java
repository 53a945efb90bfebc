/*
 * Collects the fields of a post to send, each written by Gson under the key in its
 * @SerializedName; every field starts null until its setter is called. It mirrors the content
 * fields of PostDto but adds draft and repostId and leaves out the ones the server reports, such
 * as author, rating and counts.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import org.joda.time.DateTime;

/**
 * A post to create or update.
 */
public class PostRequest implements Serializable {

  @SerializedName("title")
  private String title = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("tags")
  private List<String> tags = null;

  @SerializedName("images")
  private List<String> images = null;

  @SerializedName("video")
  private VideoDto video = null;

  @SerializedName("audio")
  private AudioDto audio = null;

  /**
   * A plain URL string under "audioUrl", unlike the LinkDto that PostDto reads under "audioLink".
   */
  @SerializedName("audioUrl")
  private String audioUrl = null;

  @SerializedName("location")
  private LocationDto location = null;

  @SerializedName("draft")
  private Boolean draft = null;

  @SerializedName("scheduled")
  private Boolean scheduled = null;

  @SerializedName("publishDate")
  private DateTime publishDate = null;

  /**
   * A Long, so it takes the value of PostDto.getId as it is, with no conversion.
   */
  @SerializedName("repostId")
  private Long repostId = null;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
   * The one getter; it returns the same list object the setter received, not a copy, so changes to
   * that list show in the request.
   */
  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  public void setVideo(VideoDto video) {
    this.video = video;
  }

  public void setAudio(AudioDto audio) {
    this.audio = audio;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  public void setLocation(LocationDto location) {
    this.location = location;
  }

  public void setDraft(Boolean draft) {
    this.draft = draft;
  }

  public void setScheduled(Boolean scheduled) {
    this.scheduled = scheduled;
  }

  public void setPublishDate(DateTime publishDate) {
    this.publishDate = publishDate;
  }

  public void setRepostId(Long repostId) {
    this.repostId = repostId;
  }
}
