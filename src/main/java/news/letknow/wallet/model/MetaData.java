/*
 * Gson fills these fields from a transaction's JSON through the snake_case keys on each field, and
 * the class only exposes them through getters.
 */
package news.letknow.wallet.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * MetaData: the two ends of a transaction.
 */
public class MetaData implements Serializable {

  @SerializedName("recipient_address")
  private String recipientAddress = null;

  @SerializedName("sender_address")
  private String senderAddress = null;

  /**
   * Stays null when the JSON has no such key; WalletIconResolver then shows the recipient address
   * instead.
   */
  @SerializedName("recipient_name")
  private String recipientName = null;

  public String getRecipientAddress() {
    return recipientAddress;
  }

  public String getSenderAddress() {
    return senderAddress;
  }

  public String getRecipientName() {
    return recipientName;
  }
}
