/*
 * Retrofit interface with one GET that looks up ticker rates for a currency pair, sending the key
 * as an Api-Key header and both currencies as query parameters.
 */
package news.letknow.wallet.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import retrofit2.Call;

import news.letknow.wallet.model.TickerRates;

public interface TickerApi{
    /**
     * Fetch particular ticker
     * Fetch particular ticker
     */
    @GET("api/tickers/find")
    Call<TickerRates>findTicker(
        @Header("Api-Key")String apiKey,
        @Query("currency_from")String currencyFrom,
        @Query("currency_to")String currencyTo
    );
}
