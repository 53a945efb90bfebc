package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import news.letknow.room.entity.SyncRecord;

class MessageLinkInsertionAdapter extends c_2<SyncRecord> {
    final MessagesDaoImpl dao;

    MessageLinkInsertionAdapter(MessagesDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // A record key of 0 is turned into NULL by nullif, so id 0 is never written.
        return "INSERT OR REPLACE INTO `messages_links`(`id`,`thread_id`,`message_id`,`is_media_message`,`received_timestamp`,`sent_timestamp`,`is_outgoing_message`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, SyncRecord value) {
        // Bind indexes follow the column list: thread_id gets getLastModified, message_id gets
        // getCreatedAt, is_media_message gets isPinned.
        stmt.a(1, value.getRecordKey());
        stmt.a(2, value.getLastModified());
        stmt.a(3, value.getCreatedAt());
        stmt.a(4, value.isPinned() ? 1L : 0L);
        stmt.a(5, value.getLastSyncedAt());
        stmt.a(6, value.getServerVersion());
        // is_outgoing_message is written from isDeleted as 1 or 0, and link is written from
        // getOwnerPhone.
        stmt.a(7, value.isDeleted() ? 1L : 0L);
        if (value.getOwnerPhone() == null) {
            stmt.a(8);
        } else {
            stmt.a(8, value.getOwnerPhone());
        }
    }
}
