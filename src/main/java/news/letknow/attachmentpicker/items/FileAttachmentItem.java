package news.letknow.attachmentpicker.items;

/**
 * A file row of the attachment picker: its name and a second line (size, date).
 */
public class FileAttachmentItem {

    private final String title;
    private final String subtitle;

    public FileAttachmentItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
