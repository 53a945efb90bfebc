package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * A number the server returns. No member of it is read in the app.
 */
public class NumberResponse implements Serializable {
}
