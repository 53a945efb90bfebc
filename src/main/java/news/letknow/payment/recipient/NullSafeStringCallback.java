/*
 * Joins the two steps of a recipient lookup. It receives the user id from the profile step. A null
 * id finishes at once with an empty list. Any other id starts the wallet fetch on the repository,
 * passing on the same final listener. Errors go straight to that listener.
 */
package news.letknow.payment.recipient;

import news.letknow.util.api.DataListener;
import java.util.Collections;

import news.letknow.util.api.ApiError;

class NullSafeStringCallback implements DataListener<String> {

    final RecipientLookupRepository repository;
    final DataListener listener;

    NullSafeStringCallback(RecipientLookupRepository repository, DataListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        if (result == null) listener.onSuccess(Collections.emptyList());
        else repository.fetchRecipients(result, listener);
    }

    @Override
    public void onError(ApiError error) {
        listener.onError(error);
    }
}
