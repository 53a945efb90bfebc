package news.letknow.event;

/**
 * Posted on the default EventBus when the wallet sign-in has succeeded.
 */
public class LoginEvent {
}
