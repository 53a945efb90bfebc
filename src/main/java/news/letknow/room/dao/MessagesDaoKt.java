/*
 * Deletes a message's link rows by its id and media flag.
 */
package news.letknow.room.dao;

import news.letknow.database.model.Message;

public final class MessagesDaoKt {
    public static void deleteMessage(MessagesDao dao, Message message) {
        dao.deleteMessageLink(message.getMessageId(), message.isMediaMessage());
    }
}
