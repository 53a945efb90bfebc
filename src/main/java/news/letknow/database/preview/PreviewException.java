/*
 * Checked exception that ThreadPreview's constructor throws when a call preview cannot be built.
 */
package news.letknow.database.preview;

public class PreviewException extends Exception {
}
