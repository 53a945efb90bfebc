/*
 * Holds the server's answer to a temporary upload, the file's url and fileName, each null if the
 * JSON lacks it.
 */
package news.letknow.swagger.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An uploaded temporary file.
 */
public class TempFileResponse implements Serializable {

  @SerializedName("url")
  private String url = null;

  @SerializedName("fileName")
  private String fileName = null;

  public String getUrl() {
    return url;
  }

  public String getFileName() {
    return fileName;
  }
}
