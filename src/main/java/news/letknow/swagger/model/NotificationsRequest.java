package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * New notification settings. No member of it is read in the app.
 */
public class NotificationsRequest implements Serializable {
}
