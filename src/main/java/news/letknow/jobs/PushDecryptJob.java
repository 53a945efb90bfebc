package news.letknow.jobs;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.signal.libsignal.metadata.ProtocolDuplicateMessageException;
import org.signal.libsignal.metadata.ProtocolLegacyMessageException;
import org.signal.libsignal.metadata.ProtocolNoSessionException;
import org.signal.libsignal.metadata.certificate.CertificateValidator;
import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.crypto.SignalServiceCipher;
import org.whispersystems.signalservice.api.messages.SignalServiceContent;
import org.whispersystems.signalservice.api.messages.SignalServiceEnvelope;
import org.whispersystems.signalservice.api.push.SignalServiceAddress;

import news.letknow.crypto.storage.SessionManager;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.PushDatabase;
import news.letknow.database.model.Message;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.util.AccountUtils;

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
        if (envelope == null || message == null) {
            return;
        }
        long base = message.getType() & Message.BASE_TYPE_MASK;
        SessionManager sessionManager = new SessionManager(context);
        SignalServiceCipher cipher = new SignalServiceCipher(
                new SignalServiceAddress(Optional.absent(), Optional.fromNullable(AccountUtils.getPhoneNumber(context))),
                sessionManager, new CertificateValidator(sessionManager.getIdentityKeyPair().getPublicKey().getPublicKey()));
        try {
            SignalServiceContent content = cipher.decrypt(envelope);
            String body = content.getDataMessage().isPresent() ? content.getDataMessage().get().getBody().orNull() : null;
            repository.updateBody(smsMessageId, base, body);
        } catch (ProtocolDuplicateMessageException e) {
            // Decrypted before: the stored message stays as it is.
        } catch (ProtocolNoSessionException e) {
            repository.updateBody(smsMessageId, base | Message.NO_SESSION, message.getBody());
        } catch (ProtocolLegacyMessageException e) {
            repository.updateBody(smsMessageId, base | Message.LEGACY, message.getBody());
        } catch (Exception e) {
            repository.updateBody(smsMessageId, base | Message.BAD_ENCRYPTED, message.getBody());
        }
        pushDatabase.delete(pushMessageId);
        EventBus.getDefault().post(new ConversationUpdatedEvent(message.getThreadId()));
    }
}
