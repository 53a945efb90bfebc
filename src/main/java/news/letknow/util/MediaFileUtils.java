package news.letknow.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;

import news.letknow.R;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MediaDao;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.room.AppDatabase;

/**
 * Saves shared attachments to the device's public folders and deletes them from the message store.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    /** Copies the item's file into the public folder of its type and says where. */
    public static void save(Context context, MediaDao.MediaItem item) {
        saveAll(context, Collections.singleton(item));
    }

    /** Copies the items' files into the public folders of their types and says where. */
    public static void saveAll(Context context, Collection<MediaDao.MediaItem> items) {
        File folder = null;
        try {
            for (MediaDao.MediaItem item : items) {
                folder = getPublicFolder(item.getAttachment().getContentType());
                copy(item.getAttachment().getFile(), uniqueFile(folder, item.getAttachment().getFileName()));
            }
        } catch (IOException e) {
            Toast.makeText(context, R.string.conversationSharedMedia_saveFailed, Toast.LENGTH_LONG).show();
            return;
        }
        if (folder != null) {
            Toast.makeText(context, context.getString(R.string.conversationSharedMedia_saved, folder.getName()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes the attachment and its stored file (its message too when nothing else is left in
     * it, with that message's links), then tells the conversation's screens.
     */
    public static void deleteAttachment(Context context, MediaDao.Attachment attachment, long conversationId) {
        if (DatabaseProvider.getMediaDao(context).delete(attachment)) {
            AppDatabase.getInstance(context).syncRecordDao().deleteMessageLink(attachment.getMessageId(), true);
        }
        attachment.getFile().delete();
        EventBus.getDefault().post(new ConversationUpdatedEvent(conversationId));
    }

    private static File getPublicFolder(String contentType) throws IOException {
        String type = contentType != null ? contentType : "";
        String name = type.startsWith("image/") ? Environment.DIRECTORY_PICTURES
                : type.startsWith("video/") ? Environment.DIRECTORY_MOVIES
                : type.startsWith("audio/") ? Environment.DIRECTORY_MUSIC
                : Environment.DIRECTORY_DOWNLOADS;
        File folder = Environment.getExternalStoragePublicDirectory(name);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return folder;
    }

    /** The file of this name in the folder, or "name (2).ext" and so on when it is taken. */
    private static File uniqueFile(File folder, String fileName) {
        File file = new File(folder, fileName);
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String extension = dot > 0 ? fileName.substring(dot) : "";
        for (int i = 2; file.exists(); i++) {
            file = new File(folder, base + " (" + i + ")" + extension);
        }
        return file;
    }

    /** Copies the bytes of one file into another. */
    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
