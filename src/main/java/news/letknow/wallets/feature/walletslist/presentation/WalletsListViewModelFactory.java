/*
 * Builds WalletsListViewModel with a WalletLoader for the fragment's currency. It reads
 * fragment.currency when createViewModel runs, so that field must already be set by then.
 */
package news.letknow.wallets.feature.walletslist.presentation;

import news.letknow.payment.repository.WalletLoader;
import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;

class WalletsListViewModelFactory extends BaseViewModelFactory<WalletsListViewModel> {

    final WalletsListSearchFragment fragment;

    WalletsListViewModelFactory(WalletsListSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        return new WalletsListViewModel(new WalletLoader(fragment.currency));
    }
}
