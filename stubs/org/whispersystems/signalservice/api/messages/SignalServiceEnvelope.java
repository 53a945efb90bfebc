/*
 * Stand-in for the envelope class of the forked signal-service library, which no registry serves:
 * a received message as the server delivered it (type, sender and device, relay, time, and the
 * encrypted legacy message or content), with the constructor and getters the app calls.
 */
package org.whispersystems.signalservice.api.messages;

public class SignalServiceEnvelope {

    /** The envelope type of the first message of a session, which sets the session up. */
    public static final int PREKEY_BUNDLE = 3;

    private final int type;
    private final String source;
    private final int sourceDevice;
    private final String relay;
    private final long timestamp;
    private final byte[] legacyMessage;
    private final byte[] content;

    public SignalServiceEnvelope(int type, String source, int sourceDevice, String relay, long timestamp,
                                 byte[] legacyMessage, byte[] content) {
        this.type = type;
        this.source = source;
        this.sourceDevice = sourceDevice;
        this.relay = relay;
        this.timestamp = timestamp;
        this.legacyMessage = legacyMessage;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public int getSourceDevice() {
        return sourceDevice;
    }

    public String getRelay() {
        return relay;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasLegacyMessage() {
        return legacyMessage != null;
    }

    public byte[] getLegacyMessage() {
        return legacyMessage;
    }

    public boolean hasContent() {
        return content != null;
    }

    public byte[] getContent() {
        return content;
    }

    public boolean isPreKeySignalMessage() {
        return type == PREKEY_BUNDLE;
    }
}
