package news.letknow.blogs.feature.posts.detail.attachment;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import news.letknow.blogs.util.MediaUtils;
import news.letknow.swagger.model.TempFileResponse;
import news.letknow.upload.ImageUploader;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;

/**
 * The files attached to a post being written, uploaded to the server's temporary files on
 * {@link #upload()}. When the last upload has finished the listener is asked to go on with what
 * waited for it.
 */
public class AttachmentManager implements Iterable<Attachment> {

    private final ImageUploader uploader;
    private final AttachmentListener listener;
    private final List<Attachment> attachments = new ArrayList<>();
    private int uploading;

    public AttachmentManager(ImageUploader uploader, AttachmentListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    public void clear() {
        attachments.clear();
    }

    public void addImage(Uri uri) {
        attachments.add(new Attachment(uri, Attachment.Kind.IMAGE));
    }

    public void addVideo(Uri uri) {
        attachments.add(new PendingAttachment(uri));
    }

    public void addAudio(Uri uri) {
        attachments.add(new Attachment(uri, Attachment.Kind.AUDIO));
    }

    /** The images become these, keeping the uploads of those already attached. */
    public void setImages(List<Uri> uris) {
        List<Attachment> kept = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (!attachment.isImage() || uris.contains(attachment.getUri())) {
                kept.add(attachment);
            }
        }
        for (Uri uri : uris) {
            boolean known = false;
            for (Attachment attachment : kept) {
                known |= attachment.isImage() && attachment.getUri().equals(uri);
            }
            if (!known) {
                kept.add(new Attachment(uri, Attachment.Kind.IMAGE));
            }
        }
        attachments.clear();
        attachments.addAll(kept);
    }

    public void removeImage(Uri uri) {
        Iterator<Attachment> it = attachments.iterator();
        while (it.hasNext()) {
            Attachment attachment = it.next();
            if (attachment.isImage() && attachment.getUri().equals(uri)) {
                it.remove();
            }
        }
    }

    public boolean isUploaded() {
        for (Attachment attachment : attachments) {
            if (!attachment.isUploaded()) {
                return false;
            }
        }
        return true;
    }

    /** Uploads what is not on the server yet; nothing starts while an upload is running. */
    public void upload() {
        if (uploading > 0) {
            return;
        }
        for (Attachment attachment : new ArrayList<>(attachments)) {
            if (attachment.isUploaded()) {
                continue;
            }
            if (!attachment.getRemoteUrl().isPresent()) {
                send(copy(attachment.getUri(), attachment.isImage() ? 0 : attachment.isAudio() ? 1 : 2), attachment::setRemoteUrl);
            }
            if (attachment instanceof PendingAttachment) {
                send(MediaUtils.extractVideoThumbnail(attachment.getUri()), ((PendingAttachment) attachment)::setThumbnail);
            }
        }
    }

    private File copy(Uri uri, int type) {
        // A draft's attachment comes back as a bare path (UriUtils.getPath), which names a file too.
        return uri.getScheme() == null || "file".equals(uri.getScheme()) ? new File(uri.getPath()) : MediaUtils.copyUriToFile(uri, type);
    }

    private void send(File file, com.annimon.stream.function.Consumer<String> onUploaded) {
        if (file == null) {
            listener.onAttachmentError(ApiError.from(new java.io.FileNotFoundException("The file can't be read"), false));
            return;
        }
        uploading++;
        uploader.upload(file, new DataListener<TempFileResponse>() {
            @Override
            public void onSuccess(TempFileResponse result) {
                onUploaded.accept(result.getUrl());
                if (--uploading == 0 && isUploaded()) {
                    listener.retryPendingAction();
                }
            }

            @Override
            public void onError(ApiError error) {
                uploading--;
                listener.onAttachmentError(error);
            }
        });
    }

    /** The new uploads; the media the post already has on the server is not among them. */
    @Override
    public Iterator<Attachment> iterator() {
        List<Attachment> uploads = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (!attachment.isOnServer()) {
                uploads.add(attachment);
            }
        }
        return uploads.iterator();
    }

    public interface AttachmentListener {
        void onAttachmentError(ApiError error);

        /** All uploads have finished: what waited for them can go on. */
        void retryPendingAction();
    }
}
