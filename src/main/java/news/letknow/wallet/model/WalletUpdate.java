/*
 * Holds the pinned flag, label and is_private flag that form the wallet member of a
 * PutWalletRequest. Unlike the other request models, its setters return void, so each value is set
 * in a separate statement rather than chained. Any field left unset stays null, and equals,
 * hashCode and toString cover all three fields.
 */
package news.letknow.wallet.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * PutApiWalletsWallet
 */
public class WalletUpdate implements Serializable {

  /**
   * Boxed Boolean fields allow a third state, null, alongside true and false, which means the flag
   * was never set.
   */
  @SerializedName("pinned")
  private Boolean pinned = null;

  @SerializedName("label")
  private String label = null;

  @SerializedName("is_private")
  private Boolean isPrivate = null;

  /**
   * Returns nothing, so a call cannot be chained with setPinned or setIsPrivate.
   */
  public void setLabel(String label) {
    this.label = label;
  }

  public void setPinned(Boolean pinned) {
    this.pinned = pinned;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || WalletUpdate.class != o.getClass()) {
      return false;
    }
    WalletUpdate putApiWalletsWallet = (WalletUpdate) o;
    // Compares the three fields null-safely. An update with nothing set equals any other empty
    // update.
    return Objects.equals(this.pinned, putApiWalletsWallet.pinned)
        && Objects.equals(this.label, putApiWalletsWallet.label)
        && Objects.equals(this.isPrivate, putApiWalletsWallet.isPrivate);
  }


  @Override
  public int hashCode() {
    return Objects.hash(pinned, label, isPrivate);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PutApiWalletsWallet {\n");
    sb.append("    pinned: ").append(formatField(pinned)).append("\n");
    sb.append("    label: ").append(formatField(label)).append("\n");
    sb.append("    isPrivate: ").append(formatField(isPrivate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public void setIsPrivate(Boolean isPrivate) {
    this.isPrivate = isPrivate;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String formatField(Object o) {
    if (o == null) {
      return "null";
    }
    // Values here print on one line, so the replace leaves them unchanged. A null flag prints as
    // null.
    return o.toString().replace("\n", "\n    ");
  }

}
