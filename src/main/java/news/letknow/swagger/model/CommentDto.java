/*
 * Carries one comment as Gson reads it: author, vote, counts, flags, and at most one image, video
 * and audio. Fields left out of the JSON stay null, except hidden, a primitive that is then false.
 * It can travel in an Android Bundle by writing its Serializable form into the parcel. Most fields
 * have a setter, so an existing object can be changed in place.
 */
package news.letknow.swagger.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.joda.time.DateTime;

/**
 * A comment on a post.
 */
public class CommentDto implements Serializable, Parcelable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("createdAt")
  private DateTime createdAt = null;

  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  @SerializedName("rating")
  private Integer rating = null;

  @SerializedName("author")
  private SimpleUserDto author = null;

  @SerializedName("postId")
  private Long postId = null;

  @SerializedName("parentId")
  private Long parentId = null;

  @SerializedName("repliesCount")
  private Integer repliesCount = null;

  @SerializedName("myVote")
  private VoteType myVote = null;

  @SerializedName("deleted")
  private Boolean deleted = null;

  @SerializedName("edited")
  private Boolean edited = null;

  @SerializedName("blogId")
  private Long blogId = null;

  @SerializedName("level")
  private Integer level = null;

  /**
   * A primitive boolean, unlike the other flags: an absent or null key leaves it false rather than
   * null, so isHidden never returns null.
   */
  @SerializedName("hidden")
  private boolean hidden;

  @SerializedName("image")
  private String image = null;

  @SerializedName("video")
  private VideoDto video = null;

  @SerializedName("audio")
  private AudioDto audio = null;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public DateTime getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public DateTime getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }

  public Integer getRating() {
    return rating;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }

  public SimpleUserDto getAuthor() {
    return author;
  }

  public void setAuthor(SimpleUserDto author) {
    this.author = author;
  }

  public Long getPostId() {
    return postId;
  }

  public void setPostId(Long postId) {
    this.postId = postId;
  }

  public Long getParentId() {
    return parentId;
  }

  public void setParentId(Long parentId) {
    this.parentId = parentId;
  }

  public Integer getRepliesCount() {
    return repliesCount;
  }

  public void setRepliesCount(Integer repliesCount) {
    this.repliesCount = repliesCount;
  }

  public VoteType getMyVote() {
    return myVote;
  }

  public void setMyVote(VoteType myVote) {
    this.myVote = myVote;
  }

  /**
   * A Boolean, not a boolean: it is null when the key was absent, so unboxing it directly throws
   * NullPointerException.
   */
  public Boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  public Boolean isEdited() {
    return edited;
  }

  public void setEdited(Boolean edited) {
    this.edited = edited;
  }

  public Long getBlogId() {
    return blogId;
  }

  public void setBlogId(Long blogId) {
    this.blogId = blogId;
  }

  public Integer getLevel() {
    return level;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public boolean isHidden() {
    return hidden;
  }

  public String getImage() {
    return image;
  }

  public VideoDto getVideo() {
    return video;
  }

  public AudioDto getAudio() {
    return audio;
  }

  /**
   * The user's vote; getValue is what the vote endpoints take as {@code state}.
   */
  public enum VoteType {
    /**
     * Each value string equals the constant's name, so getValue() and name() give the same text,
     * and Gson reads the JSON strings UP, DOWN and NONE by name.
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
    // Zero because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Serializes the whole object graph, so author, video, audio and the DateTime fields must be
    // Serializable too, or this throws.
    dest.writeSerializable(this);
  }

  public static final Parcelable.Creator<CommentDto> CREATOR = new Parcelable.Creator<CommentDto>() {
    @Override
    public CommentDto createFromParcel(Parcel in) {
      // Reads back a new copy deserialized from the parcel, not the original object, and casts it;
      // a parcel written by another type fails the cast.
      return (CommentDto) in.readSerializable();
    }

    @Override
    public CommentDto[] newArray(int size) {
      // Returns an array of the given size filled with null, as the Parcelable contract expects.
      return new CommentDto[size];
    }
  };
}
