/*
 * Forwards the transaction history requested by WalletsListViewModel.loadWallets to the view's
 * showWallets, despite the wallet naming.
 */
package news.letknow.wallets.feature.walletslist;

import news.letknow.util.api.DataListener;
import java.util.List;

import news.letknow.wallet.model.AccountTransaction;
import news.letknow.util.api.ApiError;

class WalletsListLoadCallback implements DataListener<List<AccountTransaction>> {

    final WalletsListViewModel viewModel;

    WalletsListLoadCallback(WalletsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<AccountTransaction> wallets) {
        viewModel.withView(view -> view.showWallets(wallets));
    }

    @Override
    public void onError(ApiError apiError) {
        // Errors marked silent are dropped, leaving the transaction list as it was; all others go
        // to showError.
        if (!apiError.isSilent()) {
            viewModel.withView(view -> view.showError(apiError));
        }
    }
}
