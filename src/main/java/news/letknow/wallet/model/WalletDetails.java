/*
 * Holds the coin, label and kind that form the wallet member of a PostWalletRequest, which Gson
 * writes under the keys coin, label and kind. The nested Coin and Kind enums have Adapters that
 * write each constant's lowercase code and read codes back through fromCode. The three setters
 * return this, as in new WalletDetails().setCoin(Coin.TLTC).setLabel("x").setKind(Kind.TRADE).
 * There are no getters, so values are read back only through serialization, equals, hashCode or
 * toString.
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
 * PostApiWalletsWallet
 */
public class WalletDetails implements Serializable {

  /**
   * This Coin type is distinct from the Coin enums in the other model classes, although the three
   * codes are the same.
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
     * Unknown codes and null both return null. Because matching is case-sensitive, "TBTC" does not
     * match.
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
        // Needs a non-null constant because getCode is called on it. Kind.TRADE is emitted as
        // "trade".
        out.value(value.getCode());
      }

      @Override
      public Coin read(JsonReader in) throws IOException {
        Coin value = Coin.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("coin")
  private Coin coin = null;

  @SerializedName("label")
  private String label = null;

  /**
   * Has only PERSONAL and TRADE, so a "fee" code that PersonalAccount.Kind accepts reads as null
   * here.
   */
  @JsonAdapter(Kind.Adapter.class)
  public enum Kind {
    PERSONAL("personal"),
    TRADE("trade");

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
        // An unrecognised kind string deserializes to a null kind.
        Kind value = Kind.fromCode(String.valueOf(in.nextString()));
        return value;
      }
    }
  }

  @SerializedName("kind")
  private Kind kind = null;

  /**
   * Returns this so setLabel and setKind can be chained onto the same call.
   */
  public WalletDetails setCoin(Coin coin) {
    this.coin = coin;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || WalletDetails.class != o.getClass()) {
      return false;
    }
    WalletDetails postApiWalletsWallet = (WalletDetails) o;
    // Compares all three fields null-safely. Two instances with nothing set are equal.
    return Objects.equals(this.coin, postApiWalletsWallet.coin)
        && Objects.equals(this.label, postApiWalletsWallet.label)
        && Objects.equals(this.kind, postApiWalletsWallet.kind);
  }


  @Override
  public int hashCode() {
    return Objects.hash(coin, label, kind);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PostApiWalletsWallet {\n");
    sb.append("    coin: ").append(formatField(coin)).append("\n");
    sb.append("    label: ").append(formatField(label)).append("\n");
    sb.append("    kind: ").append(formatField(kind)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public WalletDetails setLabel(String label) {
    this.label = label;
    return this;
  }

  public WalletDetails setKind(Kind kind) {
    this.kind = kind;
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
    // A null field prints as the word null, and other values have their inner newlines indented by
    // four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
