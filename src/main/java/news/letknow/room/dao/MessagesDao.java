/*
 * Data access for message link records: insert one, delete the links of a message, and observe all
 * records of a thread.
 */
package news.letknow.room.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import news.letknow.database.model.Message;
import news.letknow.room.entity.SyncRecord;

public interface MessagesDao {
    void insertMessage(SyncRecord model);

    void deleteMessage(Message message);

    void deleteMessageLink(long messageId, boolean isMedia);

    LiveData<List<SyncRecord>> getMessagesByThread(long threadId);
}
