package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * The notification settings. No member of it is read in the app.
 */
public class NotificationsResponse implements Serializable {
}
