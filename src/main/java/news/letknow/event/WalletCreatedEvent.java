package news.letknow.event;

/**
 * Posted on the default EventBus when a wallet has been created.
 */
public class WalletCreatedEvent {
}
