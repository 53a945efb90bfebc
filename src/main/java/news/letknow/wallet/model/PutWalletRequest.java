/*
 * Wraps a WalletUpdate under the JSON key wallet as the only member of a request body. setWallet
 * returns this for chaining. equals, hashCode and toString all defer to the wrapped WalletUpdate.
 */
package news.letknow.wallet.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * PutWalletRequest
 *
 */
public class PutWalletRequest implements Serializable {
  
  public PutWalletRequest setWallet(WalletUpdate wallet) {
    this.wallet = wallet;
    return this;
  }

  @SerializedName("wallet")
  private WalletUpdate wallet = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || PutWalletRequest.class != o.getClass()) {
      return false;
    }
    PutWalletRequest putApiWallets = (PutWalletRequest) o;
    // Equality rests on WalletUpdate.equals, so two requests with equal pinned, label and
    // is_private values compare equal. Two requests with null wallets are also equal.
    return Objects.equals(this.wallet, putApiWallets.wallet);
  }


  @Override
  public int hashCode() {
    return Objects.hash(wallet);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PutApiWallets {\n");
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
    // WalletUpdate's multi-line toString output is indented here so it nests under the wallet
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
