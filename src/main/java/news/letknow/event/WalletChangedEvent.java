package news.letknow.event;

/**
 * Posted on the default EventBus when a wallet has changed.
 */
public class WalletChangedEvent {
}
