package news.letknow.event;

/**
 * Posted on the default EventBus when the wallet session has ended.
 */
public class WalletsLogoutEvent {
}
