package news.letknow.event;

/**
 * Posted on the default EventBus when the wallets' network has changed.
 */
public class WalletsNetworkChangedEvent {
}
