/*
 * Holds one post as Gson reads it from the server's JSON, each field filled from the key in its
 * @SerializedName, including a nested PostDto when the post is a repost. A few setters (rating,
 * comment count, vote, pinned, bookmarked) change only this in-memory copy and send nothing
 * anywhere. The post also passes between Android components as a Parcelable by writing itself as a
 * Serializable, so the copy read back from a parcel is a new object graph, not the same instance.
 */
package news.letknow.swagger.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import org.joda.time.DateTime;

/**
 * A post as the server sends it.
 */
public class PostDto implements Serializable, Parcelable {

  @SerializedName("id")
  private Long id = null;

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
   * Arrives as a LinkDto under "audioLink", while PostRequest sends audio as a plain String under
   * "audioUrl".
   */
  @SerializedName("audioLink")
  private LinkDto audioLink = null;

  @SerializedName("link")
  private LinkDto link = null;

  @SerializedName("location")
  private LocationDto location = null;

  @SerializedName("publishDate")
  private DateTime publishDate = null;

  @SerializedName("scheduled")
  private Boolean scheduled = null;

  @SerializedName("time")
  private DateTime time = null;

  @SerializedName("author")
  private SimpleUserDto author = null;

  @SerializedName("blog")
  private SimpleBlogDto blog = null;

  /**
   * A nested post of the same type; serializing or parceling this post carries the whole repost
   * chain along with it.
   */
  @SerializedName("repost")
  private PostDto repost = null;

  @SerializedName("repostComment")
  private String repostComment = null;

  @SerializedName("rating")
  private Integer rating = null;

  @SerializedName("commentsCount")
  private Integer commentsCount = null;

  @SerializedName("repostCount")
  private Integer repostCount = null;

  @SerializedName("vote")
  private VoteType vote = null;

  /**
   * The flags from own on are primitive boolean, so a key missing from the JSON reads as false,
   * whereas a missing boxed field such as rating stays null and unboxing it, as in int r =
   * getRating(), throws NullPointerException.
   */
  @SerializedName("own")
  private boolean own;

  @SerializedName("pinned")
  private boolean pinned;

  @SerializedName("bookmarked")
  private boolean bookmarked;

  @SerializedName("reposted")
  private boolean reposted;

  @SerializedName("locked")
  private boolean locked;

  @SerializedName("shareUrl")
  private String shareUrl = null;

  @SerializedName("moderatorHidden")
  private boolean moderatorHidden;

  public Long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<String> getImages() {
    return images;
  }

  public VideoDto getVideo() {
    return video;
  }

  public AudioDto getAudio() {
    return audio;
  }

  public LinkDto getAudioLink() {
    return audioLink;
  }

  public LinkDto getLink() {
    return link;
  }

  public LocationDto getLocation() {
    return location;
  }

  public DateTime getPublishDate() {
    return publishDate;
  }

  public Boolean getScheduled() {
    return scheduled;
  }

  public DateTime getTime() {
    return time;
  }

  public SimpleUserDto getAuthor() {
    return author;
  }

  public SimpleBlogDto getBlog() {
    return blog;
  }

  public PostDto getRepost() {
    return repost;
  }

  public String getRepostComment() {
    return repostComment;
  }

  public Integer getRating() {
    return rating;
  }

  /**
   * Changes only this object, so a parceled copy made earlier keeps the old value.
   */
  public void setRating(Integer rating) {
    this.rating = rating;
  }

  public Integer getCommentsCount() {
    return commentsCount;
  }

  public void setCommentsCount(Integer commentsCount) {
    this.commentsCount = commentsCount;
  }

  public Integer getRepostCount() {
    return repostCount;
  }

  public VoteType getVote() {
    return vote;
  }

  public void setVote(VoteType vote) {
    this.vote = vote;
  }

  public boolean isOwn() {
    return own;
  }

  public boolean isPinned() {
    return pinned;
  }

  public void setPinned(boolean pinned) {
    this.pinned = pinned;
  }

  public boolean isBookmarked() {
    return bookmarked;
  }

  public void setBookmarked(boolean bookmarked) {
    this.bookmarked = bookmarked;
  }

  public boolean isReposted() {
    return reposted;
  }

  public boolean isLocked() {
    return locked;
  }

  /** The address that shares this post. */
  public String getShareUrl() {
    return shareUrl;
  }

  public boolean isModeratorHidden() {
    return moderatorHidden;
  }

  /**
   * The user's vote; getValue is what the vote endpoints take as {@code state}.
   */
  public enum VoteType {
    /**
     * Each value string equals its constant's name, so getValue() and name() give the same text,
     * for example "UP".
     */
    UP("UP"),
    DOWN("DOWN"),
    NONE("NONE");

    private final String value;

    VoteType(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Travels in a Bundle: the parcel carries the Serializable form.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the whole object through Java serialization, so every nested object, the repost
   * included, must be Serializable or writing the parcel fails.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this);
  }

  /**
   * Reads back what writeToParcel wrote and casts it; the result is a fresh copy, so setters
   * called on it do not reach the original.
   */
  public static final Parcelable.Creator<PostDto> CREATOR = new Parcelable.Creator<PostDto>() {
    @Override
    public PostDto createFromParcel(Parcel in) {
      return (PostDto) in.readSerializable();
    }

    @Override
    public PostDto[] newArray(int size) {
      return new PostDto[size];
    }
  };
}
