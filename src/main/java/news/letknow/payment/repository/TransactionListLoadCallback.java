/*
 * Handles one page of PersonalAccount results for WalletLoader. On success it passes the list to
 * the consumer; for page 0 it first posts a WalletListLoadedEvent saying whether the list is
 * empty. On error the consumer is never called, and only a network error posts a
 * NoConnectionEvent.
 */
package news.letknow.payment.repository;

import com.annimon.stream.function.Consumer;

import java.util.List;

import news.letknow.event.NoConnectionEvent;
import news.letknow.event.WalletListLoadedEvent;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.PersonalAccount;
import org.greenrobot.eventbus.EventBus;

class TransactionListLoadCallback extends ApiCallback<List<PersonalAccount>> {

    final WalletLoader loader;
    final int page;
    final Consumer<List<PersonalAccount>> callback;

    TransactionListLoadCallback(WalletLoader loader, int page, Consumer<List<PersonalAccount>> callback) {
        this.loader = loader;
        this.page = page;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(List<PersonalAccount> result) {
        // Only the first page reports emptiness: an empty page 0 posts the event with true, and
        // later pages post nothing.
        if(page == 0) {
            EventBus.getDefault().post(new WalletListLoadedEvent(result.isEmpty()));
        }
        callback.accept(result);
    }

    @Override
    protected void onError(ApiError error) {
        if(error.isNetworkError()) {
            EventBus.getDefault().post(new NoConnectionEvent());
        }
    }
}
