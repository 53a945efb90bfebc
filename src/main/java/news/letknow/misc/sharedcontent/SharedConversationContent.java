package news.letknow.misc.sharedcontent;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import news.letknow.database.MediaDao;

/**
 * What is forwarded into a conversation: a text, or attachments of shared media.
 */
public class SharedConversationContent implements Serializable {
    private final String text;
    private final List<SharedFile> files;

    private SharedConversationContent(String text, List<SharedFile> files) {
        this.text = text;
        this.files = files;
    }

    public static SharedConversationContent fromText(String text) {
        return new SharedConversationContent(text, Collections.emptyList());
    }

    /** The attachments of these items, each with its type, name, size and stored file. */
    public static SharedConversationContent fromAttachments(Context context, Collection<MediaDao.MediaItem> items) {
        List<SharedFile> files = new ArrayList<>();
        for (MediaDao.MediaItem item : items) {
            MediaDao.Attachment attachment = item.getAttachment();
            files.add(new SharedFile(attachment.getContentType(), attachment.getFileName(), attachment.getSize(),
                    attachment.getFile().getPath()));
        }
        return new SharedConversationContent(null, files);
    }

    /** The text, or null when attachments are forwarded. */
    public String getText() {
        return text;
    }

    public List<SharedFile> getFiles() {
        return files;
    }

    /**
     * One forwarded attachment.
     */
    public static class SharedFile implements Serializable {
        private final String contentType;
        private final String name;
        private final long size;
        private final String path;

        SharedFile(String contentType, String name, long size, String path) {
            this.contentType = contentType;
            this.name = name;
            this.size = size;
            this.path = path;
        }

        public String getContentType() {
            return contentType;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getPath() {
            return path;
        }
    }
}
