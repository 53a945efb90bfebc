/*
 * Turns the result of a wallet update started by WalletsListViewModel.setWalletVisibility into a
 * view action: success asks the view to reload its wallets, and a failure is reported to the user.
 */
package news.letknow.wallets.feature.walletslist;

import news.letknow.util.api.DataListener;
import news.letknow.R;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.util.api.ApiError;

class WalletsListActionCallback implements DataListener<PersonalAccount> {

    final WalletsListViewModel viewModel;

    WalletsListActionCallback(WalletsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PersonalAccount wallet) {
        viewModel.withView(WalletsListViewModel.WalletsListView::reloadWallets);
    }

    @Override
    public void onError(ApiError apiError) {
        // A PIN error gets a fixed message; every other error goes to showError.
        if (apiError.isPinError()) {
            viewModel.withView(view -> view
                    .showMessage(R.string.fragment_wallet_list_error_pin_wallet));
        } else {
            viewModel.withView(view -> view.showError(apiError));
        }
    }
}
