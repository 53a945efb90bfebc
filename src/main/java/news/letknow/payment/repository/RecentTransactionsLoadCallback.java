/*
 * Cuts a loaded transaction list down before passing it on. Success delivers at most the first
 * three entries, and errors pass through unchanged. With a null listener, both callbacks do
 * nothing.
 */
package news.letknow.payment.repository;

import news.letknow.util.api.DataListener;
import java.util.List;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.AccountTransaction;

class RecentTransactionsLoadCallback extends ApiCallback<List<AccountTransaction>> {

    final TransactionHistoryRepository repository;
    final DataListener listener;

    RecentTransactionsLoadCallback(TransactionHistoryRepository repository, DataListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(List<AccountTransaction> result) {
        if(listener != null) {
            // Only the first three transactions are passed on.
            listener.onSuccess(result.subList(0, Math.min(result.size(), 3)));
        }
    }

    @Override
    protected void onError(ApiError error) {
        if(listener != null) {
            listener.onError(error);
        }
    }
}
