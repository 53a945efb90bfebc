package news.letknow.misc.sharedcontent;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import news.letknow.database.MediaDao;
import news.letknow.database.model.MediaMessage;

/**
 * What is forwarded into a conversation: a text, or attachments of shared media.
 */
public class SharedConversationContent implements Serializable {
    private final String text;
    private final List<MediaMessage.Slide> files;

    private SharedConversationContent(String text, List<MediaMessage.Slide> files) {
        this.text = text;
        this.files = files;
    }

    public static SharedConversationContent fromText(String text) {
        return new SharedConversationContent(text, Collections.emptyList());
    }

    /** The attachments of these items, each with its type, name, size and stored file. */
    public static SharedConversationContent fromAttachments(Context context, Collection<MediaDao.MediaItem> items) {
        List<MediaMessage.Slide> files = new ArrayList<>();
        for (MediaDao.MediaItem item : items) {
            MediaDao.Attachment attachment = item.getAttachment();
            files.add(new MediaMessage.Slide(0, attachment.getContentType(), attachment.getFileName(), attachment.getSize(),
                    attachment.getFile().getPath()));
        }
        return new SharedConversationContent(null, files);
    }

    /** The text, or null when attachments are forwarded. */
    public String getText() {
        return text;
    }

    public List<MediaMessage.Slide> getFiles() {
        return files;
    }
}
