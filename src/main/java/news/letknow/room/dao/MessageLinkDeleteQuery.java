package news.letknow.room.dao;

import androidx.room.B;
import androidx.room.t;

class MessageLinkDeleteQuery extends B {
    final MessagesDaoImpl dao;

    MessageLinkDeleteQuery(MessagesDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // Both placeholders must be bound; is_media_message is compared as 1 or 0.
        return "DELETE FROM messages_links WHERE message_id = ? AND is_media_message = ?";
    }
}
