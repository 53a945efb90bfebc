/*
 * Runs the follow-up work on a background thread after the user accepts a changed identity key.
 * doInBackground first saves the record's identity key for the recipient under the libsignal
 * session lock. It then handles the accepted message and each message in the same conversation
 * whose identity mismatches include an equal record. Outgoing messages lose the mismatch and are
 * resent; incoming ones lose it and are rebuilt into an envelope, stored in the push database and
 * queued for decryption. All context comes from the dialog held by the parent listener.
 */
package news.letknow.dialog;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Iterator;

import news.letknow.ApplicationContext;
import news.letknow.crypto.storage.SessionManager;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.IdentityDatabase;
import news.letknow.database.MessageRepository;
import news.letknow.database.PushDatabase;
import news.letknow.database.model.Message;
import news.letknow.database.records.MessageRecord;
import news.letknow.jobs.PushDecryptJob;
import news.letknow.messaging.MessageSender;
import news.letknow.util.ByteUtil;

import org.whispersystems.libsignal.SessionCipher;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.signalservice.api.messages.SignalServiceEnvelope;

class IdentityResyncTask extends AsyncTask<Void, Void, Void> {
    final IdentityChangeDialog.AcceptListener parent;

    IdentityResyncTask(IdentityChangeDialog.AcceptListener acceptListener) {
        super();
        this.parent = acceptListener;
    }

    private void processRecord(Message message) {
        if (message.isOutgoing()) {
            updateThreads(message);
        } else {
            decryptAndEnqueue(message);
        }
    }

    private void updateThreads(Message message) {
        IdentityDatabase identityDatabase = DatabaseProvider.getTextDatabase(parent.dialog.getContext());
        IdentityDatabase identityDatabase2 = DatabaseProvider.getMediaDatabase(parent.dialog.getContext());
        if (message.isMediaMessage()) {
            identityDatabase2.removeMismatchedIdentity(message.getId(), parent.messageRecord.getAddress(), parent.messageRecord.getIdentityKey());
            // For a group media message, resend also gets the address whose key changed; other
            // messages are resent with the message alone.
            if (message.getRecipient().isGroup()) {
                MessageSender.resend(parent.dialog.getContext(), message, parent.messageRecord.getAddress());
            } else {
                MessageSender.resend(parent.dialog.getContext(), message);
            }
        } else {
            identityDatabase.removeMismatchedIdentity(message.getId(), parent.messageRecord.getAddress(), parent.messageRecord.getIdentityKey());
            MessageSender.resend(parent.dialog.getContext(), message);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Holding the lock keeps the key save from interleaving with session work that uses the
        // same lock.
        synchronized (SessionCipher.SESSION_LOCK) {
            SignalProtocolAddress signalProtocolAddress = new SignalProtocolAddress(parent.recipient.toPhoneString(), 1);
            new SessionManager(parent.dialog.getContext()).saveIdentity(signalProtocolAddress, parent.messageRecord.getIdentityKey(), true);
        }
        // The accepted message is handled before the scan, and the scan matches each mismatch
        // against this record by equals.
        processRecord(parent.message);
        reprocessMessages(parent.message.getThreadId(), parent.messageRecord);
        return null;
    }

    private void reprocessMessages(long threadId, MessageRecord messageRecord) {
        MessageRepository messageRepository = DatabaseProvider.getMessageRepository(parent.dialog.getContext());
        MessageRepository.StoreSession repoStoreMessage = messageRepository.readerFor(messageRepository.getConversation(threadId));
        try {
            while (true) {
                Message message = repoStoreMessage.getNext();
                if (message != null) {
                    Iterator<MessageRecord> it = message.getIdentityMismatches().iterator();
                    // A message that lists an equal record more than once is processed once per
                    // match.
                    while (it.hasNext()) {
                        MessageRecord next = it.next();
                        if (messageRecord.equals(next)) {
                            processRecord(message);
                        }
                    }
                } else {
                    return;
                }
            }
        } finally {
            // The reader is closed both on the normal end, when getNext returns null, and on any
            // exception.
            if (repoStoreMessage != null) {
                repoStoreMessage.close();
            }
        }
    }

    private void decryptAndEnqueue(Message message) {
        try {
            PushDatabase pushDatabase = DatabaseProvider.getPushDatabase(parent.dialog.getContext());
            DatabaseProvider.getTextDatabase(parent.dialog.getContext()).removeMismatchedIdentity(message.getId(), parent.messageRecord.getAddress(), parent.messageRecord.getIdentityKey());
            // Exactly one of the last two envelope arguments carries the decoded body: the legacy
            // slot when the message is not a content message, otherwise the content slot.
            boolean isLegacy = !message.isContentMessage();
            SignalServiceEnvelope signalServiceEnvelope = new SignalServiceEnvelope(3, message.getIndividualRecipient().getAddress().toPhoneString(), message.getRecipientDeviceId(), "", message.getDateSent(), isLegacy ? ByteUtil.decode(message.getBody()) : null, !isLegacy ? ByteUtil.decode(message.getBody()) : null);
            // The push row id links the queued PushDecryptJob to the stored envelope, alongside
            // the original message id.
            long messageId = pushDatabase.insert(signalServiceEnvelope);
            ApplicationContext.getInstance(parent.dialog.getContext()).getJobManager().add(new PushDecryptJob(parent.dialog.getContext(), messageId, message.getId()));
        } catch (IOException e) {
            // An IOException from building or storing the envelope is rethrown unchecked as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
