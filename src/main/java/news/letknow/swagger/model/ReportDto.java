package news.letknow.swagger.model;

import java.io.Serializable;

/**
 * A report on a comment. No member of it is read in the app.
 */
public class ReportDto implements Serializable {
}
