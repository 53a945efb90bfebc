package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The rating after a vote: ups minus downs.
 */
public class VotesSumResponse implements Serializable {

  @SerializedName("votesSum")
  private Integer votesSum = null;

  public Integer getVotesSum() {
    return votesSum;
  }
}
