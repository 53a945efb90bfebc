/*
 * Supplies WalletsListFragment's view model to ViewModelProviders with a fresh wallet loader,
 * price repository and transaction history repository.
 */
package news.letknow.wallets.feature.walletslist;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.payment.repository.BalanceViewModel;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.payment.repository.WalletLoader;

class WalletsListFragmentViewModelFactory extends BaseViewModelFactory<WalletsListViewModel> {

    final WalletsListFragment fragment;

    WalletsListFragmentViewModelFactory(WalletsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        // Called only when the provider holds no view model for this fragment; construction itself
        // triggers loadPrices on the BalanceViewModel.
        return new WalletsListViewModel(
                new WalletLoader(),
                new BalanceViewModel(),
                new TransactionHistoryRepository());
    }
}
