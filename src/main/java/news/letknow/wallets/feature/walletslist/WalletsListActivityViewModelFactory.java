/*
 * Supplies WalletsListActivity's view model to ViewModelProviders, wiring a new wallet loader,
 * price repository and transaction history repository into it.
 */
package news.letknow.wallets.feature.walletslist;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.payment.repository.BalanceViewModel;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.payment.repository.WalletLoader;

class WalletsListActivityViewModelFactory extends BaseViewModelFactory<WalletsListViewModel> {

    final WalletsListActivity activity;

    WalletsListActivityViewModelFactory(WalletsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        // The view model constructor calls loadPrices on the new BalanceViewModel, so each
        // creation starts a price load.
        return new WalletsListViewModel(
                new WalletLoader(),
                new BalanceViewModel(),
                new TransactionHistoryRepository());
    }
}
