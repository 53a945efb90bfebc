/*
 * Holds one address entry of an account as Gson maps it from the JSON keys id, external_id, value,
 * created_at and updated_at. Only value has a getter, while equals, hashCode and toString cover
 * all five fields.
 */
package news.letknow.wallet.model;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

/**
 * AccountAddress
 */
public class AccountAddress implements Serializable {
  /**
   * Each field stays null until Gson fills it, and a key absent from the JSON leaves it null.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("external_id")
  private String externalId = null;

  @SerializedName("value")
  private String value = null;

  @SerializedName("created_at")
  private DateTime createdAt = null;

  @SerializedName("updated_at")
  private DateTime updatedAt = null;

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact getClass comparison means an instance of a subclass never equals an
    // AccountAddress, even with matching fields.
    if (o == null || AccountAddress.class != o.getClass()) {
      return false;
    }
    AccountAddress accountAddress = (AccountAddress) o;
    return Objects.equals(this.id, accountAddress.id)
        && Objects.equals(this.externalId, accountAddress.externalId)
        && Objects.equals(this.value, accountAddress.value)
        && Objects.equals(this.createdAt, accountAddress.createdAt)
        && Objects.equals(this.updatedAt, accountAddress.updatedAt);
  }


  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(id, externalId, value, createdAt, updatedAt);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountAddress {\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    externalId: ").append(formatField(externalId)).append("\n");
    sb.append("    value: ").append(formatField(value)).append("\n");
    sb.append("    createdAt: ").append(formatField(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(formatField(updatedAt)).append("\n");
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
    // For example, a nested value printing as "a\nb" becomes "a\n    b", so its later lines sit
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
