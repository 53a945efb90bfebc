/*
 * Wraps a WalletTransactionRequest under the JSON key transaction as the only member of a request
 * body. setTransaction returns this so the request can be built in one chained expression. equals,
 * hashCode and toString defer to the wrapped transaction.
 */
package news.letknow.wallet.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * SendTransactionRequest
 *
 */
public class SendTransactionRequest implements Serializable {

  public SendTransactionRequest setTransaction(WalletTransactionRequest transaction) {
    this.transaction = transaction;
    return this;
  }

  @SerializedName("transaction")
  private WalletTransactionRequest transaction = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || SendTransactionRequest.class != o.getClass()) {
      return false;
    }
    SendTransactionRequest sendTransactionRequest = (SendTransactionRequest) o;
    // Objects.equals delegates to WalletTransactionRequest.equals, which compares all eight of its
    // fields. A null transaction on both sides also counts as equal.
    return Objects.equals(this.transaction, sendTransactionRequest.transaction);
  }


  @Override
  public int hashCode() {
    return Objects.hash(transaction);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PostApiWalletOperationsSendTransaction {\n");
    sb.append("    transaction: ").append(formatField(transaction)).append("\n");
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
    // The nested transaction prints one line per field, and each of those lines gains four spaces
    // of indent here.
    return o.toString().replace("\n", "\n    ");
  }

}
