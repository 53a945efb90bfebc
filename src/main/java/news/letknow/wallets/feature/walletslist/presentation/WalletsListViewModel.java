/*
 * ViewModel for the wallet list: a BaseListViewModel of PersonalAccount items whose data comes
 * from the WalletLoader passed to the constructor.
 */
package news.letknow.wallets.feature.walletslist.presentation;

import news.letknow.wallet.base.view.ViewContract;
import news.letknow.blogs.base.viewmodel.BaseListViewModel;
import news.letknow.payment.repository.WalletLoader;
import news.letknow.wallet.model.PersonalAccount;

public class WalletsListViewModel extends BaseListViewModel<ViewContract, PersonalAccount> {
    public WalletsListViewModel(WalletLoader walletLoader) {
        super(walletLoader);
    }
}
