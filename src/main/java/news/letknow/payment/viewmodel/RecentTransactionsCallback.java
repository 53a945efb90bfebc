/*
 * Stores a recipient lookup's result in TransactionsViewModel's list: the accounts on success, or
 * null on any error. An empty list therefore means no wallets were found, while null means an
 * error or that no result has arrived yet.
 */
package news.letknow.payment.viewmodel;

import news.letknow.util.api.DataListener;
import java.util.List;

import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.PersonalAccount;

class RecentTransactionsCallback implements DataListener<List<PersonalAccount>> {

    final TransactionsViewModel viewModel;

    RecentTransactionsCallback(TransactionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<PersonalAccount> accounts) {
        viewModel.transactions.setValue(accounts);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.transactions.setValue(null);
    }
}
