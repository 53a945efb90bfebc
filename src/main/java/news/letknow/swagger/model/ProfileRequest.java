package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * Profile fields to update. No member of it is read in the app.
 */
public class ProfileRequest implements Serializable {
}
