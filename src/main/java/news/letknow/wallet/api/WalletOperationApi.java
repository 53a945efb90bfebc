/*
 * Retrofit interface for wallet operations. A GET looks up a wallet by address, and a JSON POST
 * sends a transaction, with the body written by the Retrofit instance's converters.
 */
package news.letknow.wallet.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.model.SendTransactionRequest;

/**
 * findByAddress sends only an Api-Key header, while sendTransaction also needs a Barong-Token.
 */
public interface WalletOperationApi{
    /**
     * find wallet by address
     * Find wallet by wallet address
     */
    @GET("api/wallet_operations/find_by_address")
    Call<PersonalAccount>findByAddress(
        @Header("Api-Key")String apiKey,
        @Query("address")String address
    );

    /**
     * send_transaction
     * Send transaction from sender to recipient
     */
    @Headers("Content-Type:application/json")

    @POST("api/wallet_operations/send_transaction")
    Call<AccountTransaction>sendTransaction(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Body SendTransactionRequest body
    );
}
