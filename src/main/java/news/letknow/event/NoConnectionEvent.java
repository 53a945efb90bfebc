package news.letknow.event;

/**
 * Posted on the default EventBus when a request failed for want of a network connection.
 */
public class NoConnectionEvent {
}
