package news.letknow.attachmentpicker.items;

import android.net.Uri;

/**
 * A picture or video of the gallery tab of the attachment picker.
 */
public class GalleryAttachmentItem {

    private final Uri uri;

    public GalleryAttachmentItem(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
