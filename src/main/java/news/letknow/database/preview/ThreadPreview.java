/*
 * Builds a last-message preview from a MessageRecord once, in the constructor, by testing the
 * record's kinds in a fixed order and letting the first match set the text, icon and colours.
 * Later kinds need the full Message, which loadRecord reads from the repository and caches in
 * cachedRecord. This lets the payment, media, recipient-name and call lookups share one read. Call
 * previews are assembled in a PreviewState and copied into the fields, and the constructor throws
 * PreviewException if their text cannot be produced. Colours left at zero are resolved to defaults
 * through PreviewColors.
 */
package news.letknow.database.preview;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import news.letknow.R;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.model.MediaMessage;
import news.letknow.database.model.Message;
import news.letknow.database.model.MessageRecord;
import news.letknow.recipients.Recipient;
import news.letknow.util.ContactNames;
import news.letknow.util.DurationFormatter;
import news.letknow.util.DurationUtil;

import org.whispersystems.libsignal.util.guava.Preconditions;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

/**
 * {@link MessagePreview} implementation for {@link MessageRecord}s.
 */
public class ThreadPreview implements MessagePreview {

    private final CharSequence text;
    /**
     * The colour and icon fields stay zero unless a branch sets them; zero means no icon, or the
     * default colour chosen in PreviewColors.
     */
    private int textColor;
    private int iconRes;
    private int iconColor;
    private final boolean read;

    /**
     * Only the first matching branch applies, so a blocked recipient overrides every other kind,
     * and the raw body is shown only when no earlier kind, payment or media applies. It throws
     * PreviewException for a call whose Message cannot be loaded and lets repository failures from
     * loadRecord propagate unchecked.
     */
    public ThreadPreview(Context context, MessageRecord record) throws PreviewException {
        read = record.isRead();
        // Blocked is tested first, so its text, icon and both colours win even for failed, call or
        // media records.
        if (record.getRecipient().isBlocked()) {
            text = context.getString(R.string.threadLastMessagePreview_blockedContact);
            iconRes = R.drawable.ic_block;
            iconColor = R.color.messageIndicator_blockedContact;
            textColor = R.color.messageIndicator_blockedContact;
        } else if (record.isBadEncryptedMessage()) {
            iconRes = R.drawable.ic_message_indicator_failed;
            iconColor = R.color.messageIndicator_failed;
            text = context.getString(R.string.MessageDisplayHelper_bad_encrypted_message);
        } else if (record.isNoSession()) {
            iconRes = R.drawable.ic_message_indicator_failed;
            iconColor = R.color.messageIndicator_failed;
            text = context.getString(R.string.MessageDisplayHelper_message_encrypted_for_non_existing_session);
        } else if (record.isLegacyMessage()) {
            iconRes = R.drawable.ic_message_indicator_failed;
            iconColor = R.color.messageIndicator_failed;
            text = context.getString(R.string.MessageRecord_message_encrypted_with_a_legacy_protocol_version_that_is_no_longer_supported);
        } else if (record.isEndSession()) {
            // Only the icon is set here, so both colours remain zero and resolve to defaults.
            iconRes = R.drawable.ic_preferences;
            text = context.getString(R.string.ThreadRecord_secure_session_reset);
        } else if (record.isGroupUpdate()) {
            iconColor = R.color.messageIndicator_groupUpdate;
            // Outgoing quits use the self text with no name, while incoming quits format in the
            // recipient name taken from the loaded Message.
            if (record.isGroupQuit()) {
                if (record.isOutgoing()) {
                    text = context.getString(R.string.threadLastMessagePreview_group_quit_self);
                } else {
                    text = context.getString(R.string.threadLastMessagePreview_group_quit_member, getRecipientName(context, record));
                }
                iconRes = R.drawable.ic_contact;
            } else {
                text = context.getString(R.string.threadLastMessagePreview_group_update);
                iconRes = R.drawable.ic_preferences;
            }
        } else if (record.isIdentityUpdate() || record.isKeyExchange()) {
            iconRes = R.drawable.ic_profile_security_verification;
            iconColor = R.color.messageIndicator_verified;
            if (record.isIdentityChange()) {
                text = context.getString(R.string.threadLastMessagePreview_identity_changed, getRecipientName(context, record));
            } else if (record.isIdentityVerified()) {
                text = context.getString(R.string.threadLastMessagePreview_identity_verified, getRecipientName(context, record));
            } else if (record.isIdentityUnverified()) {
                text = context.getString(R.string.threadLastMessagePreview_identity_unverified, getRecipientName(context, record));
            } else {
                text = context.getString(R.string.ConversationListItem_key_exchange_message);
            }
        } else if (record.isDraft()) {
            iconRes = R.drawable.ic_message_indicator_edited;
            text = context.getString(R.string.threadLastMessagePreview_draft);
        } else if (record.isJitsiCallInvitation()) {
            text = context.getString(R.string.threadLastMessagePreview_jitsiCall);
            // The chained assignment gives the icon and the text the same colour.
            iconColor = textColor = R.color.messageIndicator_jitsiCallInvitation;
            iconRes = R.drawable.ic_video;
        } else if (record.isBlogOrPost()) {
            iconRes = R.drawable.ic_message_indicator_blog_or_post;
            text = context.getString(record.isBlog() ? R.string.threadLastMessagePreview_blog : R.string.threadLastMessagePreview_post);
        } else if (record.isContactShare()) {
            iconRes = R.drawable.ic_contact;
            text = context.getString(R.string.threadLastMessagePreview_contact);
        } else if (record.isExpirationTimerUpdate()) {
            iconRes = R.drawable.ic_message_indicator_self_destroyed_messages;
            iconColor = R.color.messageIndicator_selfDestroyedMessages;
            // The record's expiry is divided by 1000 before being treated as seconds, so for
            // example 86400000 becomes 86400 seconds before formatting.
            text = context.getString(R.string.ThreadRecord_disappearing_message_time_updated_to_s,
                    DurationFormatter.formatExpiration(context, DurationUtil.fromSeconds(record.getExpiresIn() / 1000)));
        } else if (record.isCall()) {
            // buildCallDisplay returns null only when loadRecord finds no Message. Throwing here
            // is needed because the final text field would otherwise have no value to take.
            final PreviewState state = buildCallDisplay(context, record);
            if (state == null) {
                throw new PreviewException();
            }
            text = state.getText();
            iconRes = state.getIconRes();
            iconColor = state.getIconColor();
            textColor = state.getTextColor();
        } else {
            // This is the fallback path, tried in the order payment, media, then body; each step
            // reuses the Message cached by loadRecord rather than reading again.
            SignalServicePaymentMessage payment = loadPaymentMessage(context, record);
            if (payment != null) {
                // An invoice takes precedence over a transaction, and a payment with neither is
                // shown as an invoice payment.
                text = context.getString(payment.getInvoice().isPresent() ? R.string.threadLastMessagePreview_payment_invoice
                        : payment.getTransaction().isPresent() ? R.string.threadLastMessagePreview_payment_transaction
                        : R.string.threadLastMessagePreview_payment_invoicePayment);
                iconRes = 0;
            } else {
                // getMediaKind returns null when the Message is missing, is not a media message,
                // has no media, or has no recognised slides, and in each of those cases the body
                // is used.
                final MediaKind mediaKind = getMediaKind(context, record);
                if (mediaKind != null) {
                    text = context.getString(mediaKind.getTextRes());
                    iconRes = mediaKind.getIconRes();
                } else {
                    text = record.getBody();
                }
            }
        }
    }

    /**
     * Loads the {@link Message} for the record once and caches it; the session is closed afterwards.
     * Any failure is rethrown unchecked.
     */
    private Message loadRecord(Context context, MessageRecord record) {
        // The cache test is on null rather than on emptiness, so once a lookup has found no
        // message the empty Optional is kept and the repository is not queried again.
        try {
            if (cachedRecord == null) {
                MessageRepository messageRepository = DatabaseProvider.getMessageRepository(context);
                // A reader is opened on the conversation for the record's id and only the first
                // message returned by getNext is kept; try-with-resources closes the session even
                // when reading fails.
                try (MessageRepository.StoreSession session = messageRepository.readerFor(messageRepository.getConversation(record.getId()))) {
                    cachedRecord = Optional.ofNullable(session.getNext());
                }
            }
            return cachedRecord.orElse(null);
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw here only completes the method's
            // return path.
            throw rethrow(throwable);
        }
    }

    /**
     * Null until the first loadRecord call; afterwards it is shared by every lookup this instance
     * makes during construction.
     */
    private Optional<Message> cachedRecord;

    /**
     * Yields the Message as a MediaMessage only if it is a media message that reports having
     * media; otherwise it yields null.
     */
    private MediaMessage loadMediaRecord(Context context, MessageRecord record) {
        final Message loaded = loadRecord(context, record);
        if (loaded == null || !loaded.isMediaMessage()) {
            return null;
        }
        final MediaMessage mediaMessage = (MediaMessage) loaded;
        return mediaMessage.hasMedia() ? mediaMessage : null;
    }

    /**
     * Returns the {@link MediaKind} representing the complete set of slides
     * from the associated {@link MessageRecord}.
     */
    private MediaKind getMediaKind(Context context, MessageRecord record) {
        final MediaMessage loaded = loadMediaRecord(context, record);
        if (loaded == null) {
            return null;
        }
        // Each slide maps to the first kind it matches, checked as audio, video, image, then file.
        // Unmatched slides are dropped and duplicates removed. For example, two images and an
        // audio clip yield IMAGE and AUDIO, so MIXED is returned, while two images alone yield
        // just IMAGE.
        final List<MediaKind> mediaKinds = Stream.of(loaded.getSlideDeck().getSlides())
                .map(attachment -> attachment.isAudio()
                        ? MediaKind.AUDIO
                        : attachment.isVideo()
                        ? MediaKind.VIDEO
                        : attachment.isImage()
                        ? MediaKind.IMAGE
                        : attachment.isFile()
                        ? MediaKind.FILE
                        : null)
                .withoutNulls()
                .distinct()
                .collect(Collectors.toList());
        // No slides, or none of a recognised kind, counts as non-media so the caller shows the
        // body text.
        if (mediaKinds.isEmpty()) {
            return null;
        }
        if (mediaKinds.size() == 1) {
            return mediaKinds.get(0);
        }
        return MediaKind.MIXED;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    @Override
    public int getIconColor() {
        return iconColor;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    /**
     * The recipient associated with the {@link MessageRecord}
     */
    private Recipient getRecipient(Context context, MessageRecord record) {
        // Null when no Message could be loaded; otherwise it is the loaded Message's individual
        // recipient.
        Message loaded = loadRecord(context, record);
        return loaded != null ? loaded.getIndividualRecipient() : null;
    }

    /**
     * The name of the recipient associated with the {@link MessageRecord}.
     */
    private String getRecipientName(Context context, MessageRecord record) {
        final Recipient recipient = getRecipient(context, record);
        return recipient != null ? recipient.getDisplayName(context) : null;
    }

    private SignalServicePaymentMessage loadPaymentMessage(Context context, MessageRecord messageRecord) {
        final Message loaded = loadRecord(context, messageRecord);
        // Null unless the loaded Message is a payment whose content carries a payment message;
        // orNull turns an absent one into null.
        return loaded != null && loaded.isPayment()
                ? loaded.getContent().getPaymentMessage().orNull()
                : null;
    }


    /**
     * A preview state which displays the call's status.
     */
    private PreviewState buildCallDisplay(Context context, MessageRecord messageRecord) {
        // Call direction decides the icon and icon colour, and only missed calls also colour the
        // text. Missed calls pass the same resource for both plain and duration, so that text
        // resource is used whether or not a duration is known.
        Preconditions.checkArgument(messageRecord.isCall());
        CharSequence text;
        // Starts at zero so incoming and outgoing calls keep the default text colour.
        int textColor = 0;
        int iconRes;
        int iconColor;
        if (messageRecord.isIncomingCall()) {
            text = getCallText(context, messageRecord, R.string.threadLastMessagePreview_call_incoming, R.string.threadLastMessagePreview_call_incoming_withCallDuration);
            iconRes = R.drawable.ic_call_history_incoming_call;
            iconColor = R.color.callHistory_item_callInfo_incoming;
        } else if (messageRecord.isOutgoingCall()) {
            text = getCallText(context, messageRecord, R.string.threadLastMessagePreview_call_outgoing, R.string.threadLastMessagePreview_call_outgoing_withCallDuration);
            iconRes = R.drawable.ic_call_history_outgoing_call;
            iconColor = R.color.callHistory_item_callInfo_outgoing;
        } else {
            text = getCallText(context, messageRecord, R.string.threadLastMessagePreview_call_missed, R.string.threadLastMessagePreview_call_missed);
            textColor = iconColor = R.color.callHistory_item_callInfo_missed;
            iconRes = R.drawable.ic_call_history_missed_call;
        }
        // Null text means loadRecord found no Message, and the constructor turns that into
        // PreviewException.
        if (text == null) {
            return null;
        }
        return new PreviewState(text, textColor, iconRes, iconColor);
    }

    /**
     * Returns the text for a call: the duration string if a call duration is known,
     * otherwise the plain string; null if the message cannot be loaded.
     */
    private CharSequence getCallText(Context context, MessageRecord record, int plain, int duration) {
        Preconditions.checkArgument(record.isCall());
        Message loadedRecord = loadRecord(context, record);
        if (loadedRecord == null) {
            return null;
        }
        // A null from formatCallDuration selects the plain resource; otherwise the duration string
        // fills the format argument of the duration resource.
        final String callDuration = ContactNames.formatCallDuration(context, loadedRecord);
        if (callDuration != null) {
            return context.getString(duration, callDuration);
        }
        return context.getString(plain);
    }

    @Override
    public int resolveTextColor(Context context) {
        // Delegates to PreviewColors, so a zero textColor resolves to the default text colour.
        // Every branch except blocked, Jitsi invitation and missed call leaves textColor at zero.
        return PreviewColors.resolveTextColor(this, context);
    }

    @Override
    public int resolveIconColor(Context context) {
        return PreviewColors.resolveIconColor(this, context);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast goes unchecked and the
        // original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Immutable holder for the four values a call branch computes; the constructor copies them
     * into the outer fields.
     */
    private static class PreviewState {

        private final CharSequence text;
        private final int textColor;
        private final int iconRes;
        private final int iconColor;

        private PreviewState(CharSequence text, int textColor, int iconRes, int iconColor) {
            this.text = text;
            this.textColor = textColor;
            this.iconRes = iconRes;
            this.iconColor = iconColor;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getIconColor() {
            return iconColor;
        }

        public CharSequence getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }
    }

    /**
     * Pairs a preview text resource with an icon resource for each attachment kind that
     * getMediaKind recognises.
     */
    private enum MediaKind {

        AUDIO(R.string.threadLastMessagePreview_media_audio, R.drawable.ic_message_indicator_audio),
        VIDEO(R.string.threadLastMessagePreview_media_video, R.drawable.ic_video),
        IMAGE(R.string.threadLastMessagePreview_media_image, R.drawable.ic_message_indicator_image),
        FILE(R.string.threadLastMessagePreview_media_file, R.drawable.ic_conversation_shared_media_file),
        /**
         * MIXED stands for more than one distinct kind and reuses the image icon.
         */
        MIXED(R.string.threadLastMessagePreview_media_mixed, R.drawable.ic_message_indicator_image),
        ;

        private final int textRes;
        private final int iconRes;

        MediaKind(int textRes, int iconRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTextRes() {
            return textRes;
        }
    }
}
