package news.letknow.payment.repository;

import java.util.List;

import news.letknow.core.data.base.BaseViewModel2;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.AccountTransaction;

class RecentTransactionsLoadCallback extends ApiCallback<List<AccountTransaction>> {

    final TransactionHistoryRepository repository;
    final BaseViewModel2.DataListener listener;

    RecentTransactionsLoadCallback(TransactionHistoryRepository repository, BaseViewModel2.DataListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(List<AccountTransaction> result) {
        // Without a listener, the result and any error are dropped.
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
