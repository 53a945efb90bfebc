/*
 * Retrofit interface for reading transactions. One call fetches a single transaction by the id in
 * the path, and the other fetches a list filtered and paged by query parameters. Both calls send
 * Barong-Token and Api-Key headers.
 */
package news.letknow.wallet.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import news.letknow.wallet.model.AccountTransaction;

import org.joda.time.LocalDate;

/**
 * Retrofit leaves out a query parameter whose argument is null. So any of walletId, offset, limit,
 * date, label or type can be passed as null to drop that filter or paging value from the list
 * request.
 */
public interface TransactionApi{
    /**
     * get transaction
     * get transaction by id
     */
    @GET("api/wallet_operations_advanced/transaction/{id}")
    Call<AccountTransaction>getTransaction(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Path("id")final Integer id
    );

    /**
     * list transactions
     * Get a list of transactions
     */
    @GET("api/wallet_operations_advanced/transactions")
    Call<List<AccountTransaction>>getTransactions(
        @Header("Barong-Token")String barongToken,
        @Header("Api-Key")String apiKey,
        @Query("wallet_id")final Integer walletId,
        @Query("offset")final Integer offset,
        @Query("limit")final Integer limit,
        @Query("date")final LocalDate date,
        @Query("label")final String label,
        @Query("type")final String type
    );
}
