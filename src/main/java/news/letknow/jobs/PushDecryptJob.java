/*
 * Decrypts one stored envelope with the Signal session kept for its sender's address and device,
 * then writes the outcome into the matching message row. On success the UTF-8 plaintext becomes
 * the body. No session, a legacy message or any other failure keeps the old body and adds one
 * marker flag. After any of these, the envelope is deleted and a ConversationUpdatedEvent is
 * posted for the message's thread.
 */
package news.letknow.jobs;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.whispersystems.libsignal.DuplicateMessageException;
import org.whispersystems.libsignal.LegacyMessageException;
import org.whispersystems.libsignal.NoSessionException;
import org.whispersystems.libsignal.SessionCipher;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.protocol.PreKeySignalMessage;
import org.whispersystems.libsignal.protocol.SignalMessage;
import org.whispersystems.signalservice.api.messages.SignalServiceEnvelope;

import java.nio.charset.StandardCharsets;

import news.letknow.crypto.storage.SessionManager;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.PushDatabase;
import news.letknow.database.model.Message;
import news.letknow.event.ConversationUpdatedEvent;

/**
 * Decrypts a received envelope kept in the push table into the stored message it belongs to: the
 * message gets the decrypted text, or is marked as having no session, a legacy or a bad encryption.
 */
public class PushDecryptJob extends Job {

    private final Context context;
    private final long pushMessageId;
    private final long smsMessageId;

    public PushDecryptJob(Context context, long pushMessageId, long smsMessageId) {
        this.context = context.getApplicationContext();
        this.pushMessageId = pushMessageId;
        this.smsMessageId = smsMessageId;
    }

    @Override
    public void run() {
        PushDatabase pushDatabase = DatabaseProvider.getPushDatabase(context);
        MessageRepository repository = DatabaseProvider.getMessageRepository(context);
        SignalServiceEnvelope envelope = pushDatabase.get(pushMessageId);
        Message message = repository.getMessage(smsMessageId);
        // If either row is missing, nothing changes: the envelope stays in the push table and no
        // event is posted.
        if (envelope == null || message == null) {
            return;
        }
        // Only the base survives into the new type, and other stored flags such as CONTENT are
        // dropped. A type of 1|CONTENT becomes 1 on success, or 1|NO_SESSION when no session
        // exists.
        long base = message.getType() & Message.BASE_TYPE_MASK;
        // Takes the content payload, and falls back to the legacy payload when the envelope has no
        // content.
        byte[] ciphertext = envelope.hasContent() ? envelope.getContent() : envelope.getLegacyMessage();
        SessionCipher cipher = new SessionCipher(new SessionManager(context),
                new SignalProtocolAddress(envelope.getSource(), envelope.getSourceDevice()));
        try {
            byte[] plaintext = envelope.isPreKeySignalMessage()
                    ? cipher.decrypt(new PreKeySignalMessage(ciphertext))
                    : cipher.decrypt(new SignalMessage(ciphertext));
            repository.updateBody(smsMessageId, base, new String(plaintext, StandardCharsets.UTF_8));
        } catch (DuplicateMessageException e) {
            // Decrypted before: the stored message stays as it is.
        } catch (NoSessionException e) {
            repository.updateBody(smsMessageId, base | Message.NO_SESSION, message.getBody());
        } catch (LegacyMessageException e) {
            repository.updateBody(smsMessageId, base | Message.LEGACY, message.getBody());
        } catch (Exception e) {
            // Catches every remaining exception. It has to stay after the three specific catches,
            // since Java rejects a catch already covered by a broader one before it.
            repository.updateBody(smsMessageId, base | Message.BAD_ENCRYPTED, message.getBody());
        }
        pushDatabase.delete(pushMessageId);
        EventBus.getDefault().post(new ConversationUpdatedEvent(message.getThreadId()));
    }
}
