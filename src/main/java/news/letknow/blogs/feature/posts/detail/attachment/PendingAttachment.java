package news.letknow.blogs.feature.posts.detail.attachment;

import android.net.Uri;

import com.annimon.stream.Optional;

/**
 * A video attachment: besides the video, the preview image taken from it is uploaded.
 */
public class PendingAttachment extends Attachment {

    private String thumbnail;

    PendingAttachment(Uri uri) {
        super(uri, Kind.VIDEO);
    }

    public Optional<String> getThumbnail() {
        return Optional.ofNullable(thumbnail);
    }

    void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    boolean isUploaded() {
        return super.isUploaded() && (thumbnail != null || getUri().getScheme() != null && getUri().getScheme().startsWith("http"));
    }
}
