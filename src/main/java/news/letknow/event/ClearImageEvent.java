package news.letknow.event;

import android.net.Uri;

/**
 * Posted on the default EventBus when the blog image was picked (its uri) or removed (null).
 */
public class ClearImageEvent {

    private final Uri imageUri;

    public ClearImageEvent(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
