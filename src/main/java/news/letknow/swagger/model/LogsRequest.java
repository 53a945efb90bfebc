package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * Client logs to upload. No member of it is read in the app.
 */
public class LogsRequest implements Serializable {
}
