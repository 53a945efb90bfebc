package news.letknow.blogs.feature.posts.detail.attachment;

import android.net.Uri;

import com.annimon.stream.Optional;

/**
 * A file attached to a post: an image, a video or an audio file, and once uploaded, its URL on the
 * server.
 */
public class Attachment {

    enum Kind { IMAGE, VIDEO, AUDIO }

    private final Uri uri;
    private final Kind kind;
    private String remoteUrl;

    Attachment(Uri uri, Kind kind) {
        this.uri = uri;
        this.kind = kind;
        // Media already on the server (that of an edited post) needs no upload.
        if (isOnServer()) {
            remoteUrl = uri.toString();
        }
    }

    /** Media the post already has on the server: no new upload, the post's request keeps it as it was. */
    boolean isOnServer() {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    public Uri getUri() {
        return uri;
    }

    /** The name of the file on the device. */
    public String getFileName() {
        return uri.getLastPathSegment();
    }

    public Optional<String> getRemoteUrl() {
        return Optional.ofNullable(remoteUrl);
    }

    void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    boolean isUploaded() {
        return remoteUrl != null;
    }

    Kind getKind() {
        return kind;
    }

    public boolean isImage() {
        return kind == Kind.IMAGE;
    }

    public boolean isVideo() {
        return kind == Kind.VIDEO;
    }

    public boolean isAudio() {
        return kind == Kind.AUDIO;
    }
}
