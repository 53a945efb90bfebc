package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * A user to block. No member of it is read in the app.
 */
public class BlockUserRequest implements Serializable {
}
