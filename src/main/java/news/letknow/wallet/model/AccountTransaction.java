/*
 * Models one account transaction that Gson reads from JSON: amounts, balances before and after,
 * fees, a state, a coin, timestamps, metadata, a txid and two address strings. The nested Coin and
 * State enums each carry the lowercase code used in JSON, and their Adapters turn codes into
 * constants through fromCode and back through getCode. The class has getters but no setters, so
 * its private fields are filled by Gson when a response is parsed. equals, hashCode and toString
 * all span the same seventeen fields.
 */
package news.letknow.wallet.model;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * AccountTransaction
 */
public class AccountTransaction implements Serializable {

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
      // Returning the code makes the transaction's toString show "tbch" rather than "TBCH".
      return String.valueOf(code);
    }

    /**
     * Scans the constants in declaration order. The match is case-sensitive, so "tltc" gives TLTC
     * while "TLTC", an unknown code or null gives null rather than an exception.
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
        // Calls getCode on the value, so a constant must be passed. TBCH is written as the JSON
        // string "tbch".
        out.value(value.getCode());
      }

      @Override
      public Coin read(JsonReader in) throws IOException {
        // An unrecognised code such as "eth" becomes a null coin instead of a parse failure.
        Coin value = Coin.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("account_id")
  private Integer accountId = null;

  /**
   * Holds the four transaction states with their lowercase JSON codes. Decoding and encoding
   * follow the same fromCode and getCode path as Coin, so an unknown state string reads as null.
   */
  @JsonAdapter(State.Adapter.class)
  public enum State {
    SIGNED("signed"),
    UNCONFIRMED("unconfirmed"),
    CONFIRMED("confirmed"),
    REJECTED("rejected");

    private String code;

    State(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }

    @Override
    public String toString() {
      return String.valueOf(code);
    }

    public static State fromCode(String code) {
      for (State element : values()) {
        if (String.valueOf(element.getCode()).equals(code)) {
          return element;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<State> {

      @Override
      public void write(JsonWriter out, State value) throws IOException {
        out.value(value.getCode());
      }

      @Override
      public State read(JsonReader in) throws IOException {
        State value = State.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("state")
  private State state = null;

  @SerializedName("amount")
  private Long amount = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("balance_before")
  private Long balanceBefore = null;

  @SerializedName("balance_after")
  private Long balanceAfter = null;

  @SerializedName("created_at")
  private DateTime createdAt = null;

  @SerializedName("updated_at")
  private DateTime updatedAt = null;

  @SerializedName("txid")
  private String txid = null;

  @SerializedName("meta_data")
  private MetaData metaData = null;

  /**
   * Unlike the amount, balance and bit_go_fee fields, which hold whole Long values, this field is
   * a Float and can carry a fraction.
   */
  @SerializedName("application_fee")
  private Float applicationFee = null;

  @SerializedName("bit_go_fee")
  private Long bitGoFee = null;

  @SerializedName("amount_with_fee")
  private Long amountWithFee = null;

  @SerializedName("coin")
  private Coin coin = null;

  @SerializedName("label")
  private String label = null;

  @SerializedName("account_address")
  private String accountAddress = null;

  public String getAccountAddress() {
    return accountAddress;
  }

  public String getAddress() {
    return address;
  }

  public Long getAmount() {
    return amount;
  }

  public Long getBitGoFee() {
    return bitGoFee;
  }

  public Long getAmountWithFee() {
    return amountWithFee;
  }

  public Coin getCoin() {
    return coin;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || AccountTransaction.class != o.getClass()) {
      return false;
    }
    AccountTransaction accountTransaction = (AccountTransaction) o;
    // Objects.equals counts two nulls as equal, so two transactions with the same unset fields
    // compare equal. The metaData comparison rests on MetaData's own equals.
    return Objects.equals(this.id, accountTransaction.id)
        && Objects.equals(this.accountId, accountTransaction.accountId)
        && Objects.equals(this.state, accountTransaction.state)
        && Objects.equals(this.amount, accountTransaction.amount)
        && Objects.equals(this.address, accountTransaction.address)
        && Objects.equals(this.balanceBefore, accountTransaction.balanceBefore)
        && Objects.equals(this.balanceAfter, accountTransaction.balanceAfter)
        && Objects.equals(this.createdAt, accountTransaction.createdAt)
        && Objects.equals(this.updatedAt, accountTransaction.updatedAt)
        && Objects.equals(this.txid, accountTransaction.txid)
        && Objects.equals(this.metaData, accountTransaction.metaData)
        && Objects.equals(this.applicationFee, accountTransaction.applicationFee)
        && Objects.equals(this.bitGoFee, accountTransaction.bitGoFee)
        && Objects.equals(this.amountWithFee, accountTransaction.amountWithFee)
        && Objects.equals(this.coin, accountTransaction.coin)
        && Objects.equals(this.label, accountTransaction.label)
        && Objects.equals(this.accountAddress, accountTransaction.accountAddress);
  }

  public DateTime getCreatedAt() {
    return createdAt;
  }

  public Integer getId() {
    return id;
  }


  public String getLabel() {
    return label;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping equal transactions in the same hash
    // bucket.
    return Objects.hash(id, accountId, state, amount, address, balanceBefore, balanceAfter,
        createdAt, updatedAt, txid, metaData, applicationFee, bitGoFee, amountWithFee, coin, label,
        accountAddress);
  }

  public MetaData getMetaData() {
    return metaData;
  }

  public State getState() {
    return state;
  }


  public String getTxid() {
    return txid;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountTransaction {\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    accountId: ").append(formatField(accountId)).append("\n");
    sb.append("    state: ").append(formatField(state)).append("\n");
    sb.append("    amount: ").append(formatField(amount)).append("\n");
    sb.append("    address: ").append(formatField(address)).append("\n");
    sb.append("    balanceBefore: ").append(formatField(balanceBefore)).append("\n");
    sb.append("    balanceAfter: ").append(formatField(balanceAfter)).append("\n");
    sb.append("    createdAt: ").append(formatField(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(formatField(updatedAt)).append("\n");
    sb.append("    txid: ").append(formatField(txid)).append("\n");
    // Lines inside metaData's own toString output are indented by formatField to sit under this
    // label.
    sb.append("    metaData: ").append(formatField(metaData)).append("\n");
    sb.append("    applicationFee: ").append(formatField(applicationFee)).append("\n");
    sb.append("    bitGoFee: ").append(formatField(bitGoFee)).append("\n");
    sb.append("    amountWithFee: ").append(formatField(amountWithFee)).append("\n");
    sb.append("    coin: ").append(formatField(coin)).append("\n");
    sb.append("    label: ").append(formatField(label)).append("\n");
    sb.append("    accountAddress: ").append(formatField(accountAddress)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String formatField(Object o) {
    if (o == null) {
      return "null";
    }
    // Only newlines are rewritten. A single-line value such as an amount of 1500 prints unchanged
    // as 1500.
    return o.toString().replace("\n", "\n    ");
  }

}
