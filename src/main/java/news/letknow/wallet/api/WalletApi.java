package news.letknow.wallet.api;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import retrofit2.Call;

import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.model.PostWalletRequest;
import news.letknow.wallet.model.PutWalletRequest;

public interface WalletApi{
    /**
     * Get public wallets
     * Get the public wallets of the given Barong user
     */
    @GET("api/wallets/public_wallets")
    Call<List<PersonalAccount>>getPublicWallets(
        @Header("Api-Key")String apiKey,
        @Query("barong_user_id")String barongUserId
    );

    /**
     * Get Wallet by ID
     * Get wallet instance by Id
     */
    @GET("api/wallets/{id}")
    Call<PersonalAccount>getWallet(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Path("id")final Integer id
    );

    /**
     * Update Wallet
     * Update particular wallet
     */
    @Headers("Content-Type:application/json")
    @PUT("api/wallets/{id}")
    Call<PersonalAccount>updateWalletById(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Path("id")final Integer id,
        @Body PutWalletRequest body
    );

    /**
     * Get Wallets
     * Get a page of wallets for the given coin.
     */
    @GET("api/wallets")
    Call<List<PersonalAccount>>listWallets(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Query("coin")String coin,
        @Query("limit")final Integer limit,
        @Query("offset")final Integer offset
    );

    /**
     * create wallet request
     * Create  wallet(private or public) for current  user
     */
    @Headers("Content-Type:application/json")
    @POST("api/wallets")
    Call<PersonalAccount>createWalletRequest(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Body PostWalletRequest body
    );
}
