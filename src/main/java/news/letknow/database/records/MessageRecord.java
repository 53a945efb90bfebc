package news.letknow.database.records;

import org.whispersystems.libsignal.IdentityKey;

import news.letknow.database.Address;

/**
 * A mismatched identity on a message: the address whose identity key was not the one trusted, and
 * the key that was seen.
 */
public class MessageRecord {

    private final Address address;
    private final IdentityKey identityKey;

    public MessageRecord(Address address, IdentityKey identityKey) {
        this.address = address;
        this.identityKey = identityKey;
    }

    public Address getAddress() {
        return address;
    }

    public IdentityKey getIdentityKey() {
        return identityKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageRecord)) {
            return false;
        }
        MessageRecord that = (MessageRecord) other;
        return address.equals(that.address) && identityKey.equals(that.identityKey);
    }

    @Override
    public int hashCode() {
        return address.hashCode() ^ identityKey.hashCode();
    }
}
