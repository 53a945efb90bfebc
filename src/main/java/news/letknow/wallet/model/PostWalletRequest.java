/*
 * Wraps a WalletDetails under the JSON key wallet as the only member of a request body. setWallet
 * returns this so it can follow the constructor in one expression. equals, hashCode and toString
 * all defer to the wrapped WalletDetails.
 */
package news.letknow.wallet.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * PostWalletRequest
 *
 */
public class PostWalletRequest implements Serializable {

  public PostWalletRequest setWallet(WalletDetails wallet) {
    this.wallet = wallet;
    return this;
  }

  @SerializedName("wallet")
  private WalletDetails wallet = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || PostWalletRequest.class != o.getClass()) {
      return false;
    }
    PostWalletRequest postApiWallets = (PostWalletRequest) o;
    // Equality rests entirely on WalletDetails.equals, and two requests whose wallet is still null
    // compare equal.
    return Objects.equals(this.wallet, postApiWallets.wallet);
  }


  @Override
  public int hashCode() {
    return Objects.hash(wallet);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PostApiWallets {\n");
    sb.append("    wallet: ").append(formatField(wallet)).append("\n");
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
    // The wrapped WalletDetails prints on several lines, and this indents those lines beneath the
    // wallet label.
    return o.toString().replace("\n", "\n    ");
  }

}
