package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * A new username. No member of it is read in the app.
 */
public class UserNameRequest implements Serializable {
}
