package news.letknow.event;

/**
 * Posted on the default EventBus when the fiat currency of the balances has changed.
 */
public class FiatCurrencyChangedEvent {
}
