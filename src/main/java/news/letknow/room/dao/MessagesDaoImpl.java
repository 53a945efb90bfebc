package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.lifecycle.LiveData;
import androidx.room.B;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import java.util.List;

import news.letknow.database.model.Message;
import news.letknow.room.entity.SyncRecord;

public final class MessagesDaoImpl implements MessagesDao {
    final t database;
    private final c_2<SyncRecord> insertionAdapter;
    private final B deleteQuery;

    public MessagesDaoImpl(t database) {
        this.database = database;
        this.insertionAdapter = new MessageLinkInsertionAdapter(this, database);
        this.deleteQuery = new MessageLinkDeleteQuery(this, database);
    }

    @Override
    public void insertMessage(SyncRecord model) {
        this.database.b();
        this.database.c();

        try {
            this.insertionAdapter.a(model);
            this.database.m();
        } finally {
            this.database.e();
        }

    }

    @Override
    public void deleteMessageLink(long messageId, boolean isMedia) {
        this.database.b();
        // The statement is bound before c() and handed back to deleteQuery in finally, so that
        // step runs even when z() throws.
        f_2 stmt = this.deleteQuery.a();
        stmt.a(1, messageId);
        // The 1 or 0 here matches how the insertion adapter writes is_media_message.
        stmt.a(2, isMedia ? 1L : 0L);
        this.database.c();

        try {
            stmt.z();
            this.database.m();
        } finally {
            this.database.e();
            this.deleteQuery.a(stmt);
        }

    }

    @Override
    public LiveData<List<SyncRecord>> getMessagesByThread(long threadId) {
        // The statement is not released in this method; from here on the callable owns it.
        w statement = w.a("SELECT * FROM messages_links WHERE thread_id = ?", 1);
        statement.a(1, threadId);
        // Only messages_links is listed, the one table the query reads.
        return this.database.g().a(new String[]{"messages_links"}, false, new MessagesByThreadCallable(this, statement));
    }

    @Override
    public void deleteMessage(Message message) {
        MessagesDaoKt.deleteMessage(this, message);
    }
}
