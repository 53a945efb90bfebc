package news.letknow.wallets.feature.walletslist;

import java.util.List;

import news.letknow.network.request.callback.RequestCallbacks;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.util.error.ApiError;

/**
 * Delivers loaded transaction history to the view as its showWallets call.
 */
class WalletsListLoadCallback implements RequestCallbacks.ResultCallback<List<AccountTransaction>> {

    final WalletsListViewModel viewModel;

    WalletsListLoadCallback(WalletsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<AccountTransaction> wallets) {
        viewModel.<WalletsListViewModel.WalletsListView>dispatch(view -> view.showWallets(wallets));
    }

    @Override
    public void onError(ApiError apiError) {
        // Silent errors are dropped with no view update, so the list keeps whatever it showed
        // before.
        if (!apiError.isSilent()) {
            viewModel.<WalletsListViewModel.WalletsListView>dispatch(view -> view.showError(apiError));
        }
    }
}
