/*
 * The last step of the recipient lookup: it passes the wallet list or the error straight to the
 * caller's listener.
 */
package news.letknow.payment.recipient;

import news.letknow.util.api.DataListener;
import java.util.List;

import news.letknow.event.NoConnectionEvent;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.PersonalAccount;
import org.greenrobot.eventbus.EventBus;

class TransactionListCallback extends ApiCallback<List<PersonalAccount>> {

    final RecipientLookupRepository repository;
    final DataListener listener;

    TransactionListCallback(RecipientLookupRepository repository, DataListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(List<PersonalAccount> result) {
        listener.onSuccess(result);
    }

    @Override
    protected void onError(ApiError error) {
        // The listener hears the error first. A network error also posts a NoConnectionEvent to
        // every subscriber of the default EventBus; other errors post nothing.
        listener.onError(error);
        if(error.isNetworkError()) {
            EventBus.getDefault().post(new NoConnectionEvent());
        }
    }
}
