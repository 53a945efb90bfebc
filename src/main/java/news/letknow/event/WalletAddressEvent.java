package news.letknow.event;

/**
 * Posted on the default EventBus when a wallet address was scanned.
 */
public class WalletAddressEvent {

    private final String address;

    public WalletAddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
