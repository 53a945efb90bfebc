package news.letknow.wallet.model;

import java.util.HashMap;

/**
 * Ticker: exchange rates keyed by currency pair, as the ticker endpoint returns them.
 */
public class TickerRates extends HashMap<String, Float> {
}
