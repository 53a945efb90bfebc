/*
 * Models a stored message that carries attachments. The constructor passes every field to Message
 * with the media flag set to true, so direction still comes from the type's base bits, and wraps
 * the given slides in a SlideDeck. Each Slide classifies itself by the prefix of its MIME type,
 * and anything that is not audio, video or image counts as a file.
 */
package news.letknow.database.model;

import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import java.io.Serializable;
import java.util.List;

import news.letknow.recipients.Recipient;

/**
 * A media message: a message with attachments (the rows of table part).
 */
public class MediaMessage extends Message {

    private final SlideDeck slideDeck;

    public MediaMessage(long messageId, long threadId, long type, Recipient recipient,
                        Recipient individualRecipient, int recipientDeviceId, long dateSent, long dateReceived,
                        String body, boolean read, long expiresIn,
                        List<news.letknow.database.records.MessageRecord> identityMismatches,
                        SignalServicePaymentMessage payment, List<Slide> slides) {
        super(messageId, true, threadId, type, recipient, individualRecipient, recipientDeviceId, dateSent,
                dateReceived, body, read, expiresIn, identityMismatches, payment);
        // The deck keeps the list it is given rather than a copy, so a caller that later changes
        // that list also changes the message's attachments. A null list makes hasMedia throw.
        this.slideDeck = new SlideDeck(slides);
    }

    public boolean hasMedia() {
        return !slideDeck.getSlides().isEmpty();
    }

    public SlideDeck getSlideDeck() {
        return slideDeck;
    }

    /**
     * The attachments of a media message.
     */
    public static class SlideDeck {
        private final List<Slide> slides;

        SlideDeck(List<Slide> slides) {
            this.slides = slides;
        }

        public List<Slide> getSlides() {
            return slides;
        }
    }

    /**
     * One attachment, known by its MIME type.
     */
    public static class Slide implements Serializable {
        private final long id;
        private final String contentType;
        private final String name;
        private final long size;
        private final String data;

        public Slide(long id, String contentType, String name, long size, String data) {
            this.id = id;
            this.contentType = contentType;
            this.name = name;
            this.size = size;
            this.data = data;
        }

        public long getId() {
            return id;
        }

        public String getContentType() {
            return contentType;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        /** Where the attachment's bytes are: a file path or a content URI. */
        public String getData() {
            return data;
        }

        public boolean isAudio() {
            // The test is case-sensitive and needs the slash: "audio/ogg" is audio, while
            // "Audio/ogg" or a null type is not.
            return contentType != null && contentType.startsWith("audio/");
        }

        public boolean isVideo() {
            return contentType != null && contentType.startsWith("video/");
        }

        public boolean isImage() {
            return contentType != null && contentType.startsWith("image/");
        }

        /**
         * This is the fallback class: a null content type, or one such as "application/pdf", fails
         * all three prefix tests and makes this true.
         */
        public boolean isFile() {
            return !isAudio() && !isVideo() && !isImage();
        }
    }
}
