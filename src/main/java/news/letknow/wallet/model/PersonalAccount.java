/*
 * Describes an account as Gson maps it from JSON: id, coin, label, barongUserId, balance, kind,
 * timestamps, pinned and is_private flags, and a list of AccountAddress entries. The nested Coin
 * and Kind enums translate between constants and lowercase JSON codes through their Adapters.
 * setCoin and setLabel return this so they can be chained. barongUserId, kind and the timestamps
 * have no getter and appear only in equals, hashCode and toString, which between them cover all
 * eleven fields.
 */
package news.letknow.wallet.model;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * PersonalAccount
 */
public class PersonalAccount implements Serializable {

  /**
   * Returns this for chaining, for example new
   * PersonalAccount().setCoin(Coin.TBTC).setLabel("main").
   */
  public PersonalAccount setCoin(Coin coin) {
    this.coin = coin;
    return this;
  }

  /**
   * This Coin is a separate type from AccountTransaction.Coin and the other nested Coin enums,
   * even though the codes match. Moving a value across goes through the code, as in
   * Coin.fromCode(other.getCode()).
   */
  @JsonAdapter(Coin.Adapter.class)
  public enum Coin {
    TBTC("tbtc"),
    TBCH("tbch"),
    TLTC("tltc");
    private String code;

    Coin(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }

    @Override
    public String toString() {
      return String.valueOf(code);
    }

    /**
     * A case-sensitive linear lookup. Any code not among "tbtc", "tbch" and "tltc", including
     * null, yields null.
     */
    public static Coin fromCode(String code) {
      for (Coin element : values()) {
        if (String.valueOf(element.getCode()).equals(code)) {
          return element;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<Coin> {

      @Override
      public void write(JsonWriter out, Coin value) throws IOException {
        out.value(value.getCode());
      }

      @Override
      public Coin read(JsonReader in) throws IOException {
        // JSON holding an unknown coin code leaves this account's coin null rather than failing
        // the parse.
        Coin value = Coin.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("coin")
  private Coin coin = null;

  @SerializedName("label")
  private String label = null;

  @SerializedName("barong_user_id")
  private String barongUserId = null;

  @SerializedName("balance")
  private Long balance = null;

  /**
   * Has three kinds, including FEE ("fee"), while WalletDetails.Kind has only PERSONAL and TRADE.
   */
  @JsonAdapter(Kind.Adapter.class)
  public enum Kind {
    PERSONAL("personal"),
    TRADE("trade"),
    FEE("fee");

    private String code;

    Kind(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }

    @Override
    public String toString() {
      return String.valueOf(code);
    }

    /**
     * For example, "fee" returns FEE and "Fee" returns null, because the comparison is
     * case-sensitive.
     */
    public static Kind fromCode(String code) {
      for (Kind element : values()) {
        if (String.valueOf(element.getCode()).equals(code)) {
          return element;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<Kind> {

      @Override
      public void write(JsonWriter out, Kind value) throws IOException {
        out.value(value.getCode());
      }

      @Override
      public Kind read(JsonReader in) throws IOException {
        Kind value = Kind.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("kind")
  private Kind kind = null;

  @SerializedName("created_at")
  private DateTime createdAt = null;

  @SerializedName("updated_at")
  private DateTime updatedAt = null;

  @SerializedName("pinned")
  private Boolean pinned = null;

  @SerializedName("is_private")
  private Boolean isPrivate = null;

  /**
   * Starts as an empty list, so getAddresses on a freshly constructed account returns an empty
   * list rather than null.
   */
  @SerializedName("addresses")
  private List<AccountAddress> addresses = new ArrayList<AccountAddress>();

  public Long getBalance() {
    return balance;
  }

  public Coin getCoin() {
    return coin;
  }

  public Integer getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || PersonalAccount.class != o.getClass()) {
      return false;
    }
    PersonalAccount personalAccount = (PersonalAccount) o;
    // The addresses lists compare element by element through AccountAddress.equals, so the same
    // addresses in a different order make the accounts unequal.
    return Objects.equals(this.id, personalAccount.id)
        && Objects.equals(this.coin, personalAccount.coin)
        && Objects.equals(this.label, personalAccount.label)
        && Objects.equals(this.barongUserId, personalAccount.barongUserId)
        && Objects.equals(this.balance, personalAccount.balance)
        && Objects.equals(this.kind, personalAccount.kind)
        && Objects.equals(this.createdAt, personalAccount.createdAt)
        && Objects.equals(this.updatedAt, personalAccount.updatedAt)
        && Objects.equals(this.pinned, personalAccount.pinned)
        && Objects.equals(this.isPrivate, personalAccount.isPrivate)
        && Objects.equals(this.addresses, personalAccount.addresses);
  }

  public Boolean getIsPrivate() {
    return isPrivate;
  }

  public Boolean getPinned() {
    return pinned;
  }

  @Override
  public int hashCode() {
    // The hash includes the addresses list, so adding to or removing from it changes the hash of
    // an account already stored in a hash-based collection.
    return Objects.hash(id, coin, label, barongUserId, balance, kind, createdAt, updatedAt, pinned,
        isPrivate, addresses);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PersonalAccount {\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    coin: ").append(formatField(coin)).append("\n");
    sb.append("    label: ").append(formatField(label)).append("\n");
    sb.append("    barongUserId: ").append(formatField(barongUserId)).append("\n");
    sb.append("    balance: ").append(formatField(balance)).append("\n");
    sb.append("    kind: ").append(formatField(kind)).append("\n");
    sb.append("    createdAt: ").append(formatField(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(formatField(updatedAt)).append("\n");
    sb.append("    pinned: ").append(formatField(pinned)).append("\n");
    sb.append("    isPrivate: ").append(formatField(isPrivate)).append("\n");
    sb.append("    addresses: ").append(formatField(addresses)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public PersonalAccount setLabel(String label) {
    this.label = label;
    return this;
  }

  /**
   * Get addresses
   *
   * @return addresses
   **/
  public List<AccountAddress> getAddresses() {
    // Hands out the field itself, so a caller's changes to the returned list change this account
    // and its equals and hashCode results.
    return addresses;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String formatField(Object o) {
    if (o == null) {
      return "null";
    }
    // The addresses list prints each AccountAddress as a multi-line block, and this replace
    // indents those inner lines under the addresses label.
    return o.toString().replace("\n", "\n    ");
  }

}
