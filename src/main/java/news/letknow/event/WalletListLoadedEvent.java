package news.letknow.event;

/**
 * Posted on the default EventBus when the first page of the wallet list has loaded.
 */
public class WalletListLoadedEvent {

    private final boolean empty;

    public WalletListLoadedEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
