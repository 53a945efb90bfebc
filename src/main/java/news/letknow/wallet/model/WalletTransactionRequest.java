/*
 * Carries the fields of one transaction request: coin, walletId, address, amount, otp_code,
 * walletPassphrase, feeRate and comment. It is placed inside a SendTransactionRequest under the
 * transaction key. Gson writes each field under the exact key in its @SerializedName, which mixes
 * camelCase (walletId, walletPassphrase, feeRate) with snake_case (otp_code). Most setters return
 * this for chaining. walletPassphrase and feeRate have no setter and are null on a new instance.
 */
package news.letknow.wallet.model;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * WalletTransactionRequest
 */
public class WalletTransactionRequest implements Serializable {

  /**
   * A separate Coin type from the ones nested in other models. Its Adapter maps constants to and
   * from the lowercase codes.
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
     * Case-sensitive lookup that returns null for any code not listed, including null.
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
        // The coin must be set when Gson calls this, since getCode is invoked on the value. TLTC
        // is written as "tltc".
        out.value(value.getCode());
      }

      @Override
      public Coin read(JsonReader in) throws IOException {
        // A response carrying an unknown coin code yields a null coin rather than an exception.
        Coin value = Coin.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("coin")
  private Coin coin = null;

  /**
   * The JSON key is camelCase "walletId", unlike the snake_case keys used elsewhere in these
   * models.
   */
  @SerializedName("walletId")
  private Integer walletId = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("amount")
  private Long amount = null;

  /**
   * Serialized under the snake_case key "otp_code", although its neighbours use camelCase keys.
   */
  @SerializedName("otp_code")
  private String otpCode = null;

  @SerializedName("walletPassphrase")
  private String walletPassphrase = null;

  @SerializedName("feeRate")
  private Integer feeRate = null;

  @SerializedName("comment")
  private String comment = null;

  /**
   * Returns this, so a request can be built as new
   * WalletTransactionRequest().setCoin(Coin.TBTC).setWalletId(7).setAddress("a").setAmount(1000L).
   */
  public WalletTransactionRequest setCoin(Coin coin) {
    this.coin = coin;
    return this;
  }

  public WalletTransactionRequest setComment(String comment) {
    this.comment = comment;
    return this;
  }

  public WalletTransactionRequest setOtpCode(String otpCode) {
    this.otpCode = otpCode;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || WalletTransactionRequest.class != o.getClass()) {
      return false;
    }
    WalletTransactionRequest walletTransactionRequest = (WalletTransactionRequest) o;
    // Compares all eight fields, walletPassphrase and feeRate included, with two nulls counting as
    // equal.
    return Objects.equals(this.coin, walletTransactionRequest.coin)
        && Objects.equals(this.walletId, walletTransactionRequest.walletId)
        && Objects.equals(this.address, walletTransactionRequest.address)
        && Objects.equals(this.amount, walletTransactionRequest.amount)
        && Objects.equals(this.otpCode, walletTransactionRequest.otpCode)
        && Objects.equals(this.walletPassphrase, walletTransactionRequest.walletPassphrase)
        && Objects.equals(this.feeRate, walletTransactionRequest.feeRate)
        && Objects.equals(this.comment, walletTransactionRequest.comment);
  }


  @Override
  public int hashCode() {
    // Hashes the same eight fields as equals, so the two stay consistent.
    return Objects
        .hash(coin, walletId, address, amount, otpCode, walletPassphrase, feeRate, comment);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints every field, including otpCode and walletPassphrase, one per line.
    sb.append("class PostApiWalletOperationsSendTransactionTransaction {\n");
    sb.append("    coin: ").append(formatField(coin)).append("\n");
    sb.append("    walletId: ").append(formatField(walletId)).append("\n");
    sb.append("    address: ").append(formatField(address)).append("\n");
    sb.append("    amount: ").append(formatField(amount)).append("\n");
    sb.append("    otpCode: ").append(formatField(otpCode)).append("\n");
    sb.append("    walletPassphrase: ").append(formatField(walletPassphrase)).append("\n");
    sb.append("    feeRate: ").append(formatField(feeRate)).append("\n");
    sb.append("    comment: ").append(formatField(comment)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public Coin getCoin() {
    return coin;
  }

  /**
   * Like the other fluent setters, returns this so the next setter can follow directly.
   */
  public WalletTransactionRequest setWalletId(Integer walletId) {
    this.walletId = walletId;
    return this;
  }

  public WalletTransactionRequest setAddress(String address) {
    this.address = address;
    return this;
  }

  public WalletTransactionRequest setAmount(Long amount) {
    this.amount = amount;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String formatField(Object o) {
    if (o == null) {
      return "null";
    }
    // Only newline characters are changed, so single-line values such as an amount of 1000 print
    // as they are.
    return o.toString().replace("\n", "\n    ");
  }

}
