/*
 * Presents the wallet list screen. The base view model receives the WalletLoader. loadWallets
 * fetches the latest transactions through TransactionHistoryRepository and hands them to
 * WalletsListLoadCallback, and setWalletVisibility updates a wallet's pinned flag through
 * WalletsListActionCallback. Both callbacks report back only through withView, by calling the
 * WalletsListView methods.
 */
package news.letknow.wallets.feature.walletslist;

import java.util.List;

import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.payment.repository.BalanceViewModel;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.payment.repository.WalletLoader;

public class WalletsListViewModel extends BaseViewModel2<WalletsListViewModel.WalletsListView,
        PersonalAccount> implements WalletsListState {

    private final WalletLoader walletsRepository;
    private final TransactionHistoryRepository walletsLoader;

    public WalletsListViewModel(WalletLoader walletsRepository,
                                BalanceViewModel balanceRepository, TransactionHistoryRepository walletsLoader) {
        super(walletsRepository);
        this.walletsRepository = walletsRepository;
        this.walletsLoader = walletsLoader;
        // Prices start loading as soon as the view model is built; the BalanceViewModel is not
        // kept afterwards.
        balanceRepository.loadPrices();
    }

    public void loadWallets() {
        walletsLoader.loadHistory(new WalletsListLoadCallback(this));
    }

    /**
     * Pins or unpins the user wallet
     *
     * @param walletId   - id of user wallet
     * @param isTracking - whether the wallet gets pinned
     */
    public void setWalletVisibility(int walletId, boolean isTracking) {
        // Only the pinned flag is given a value; the other two update arguments are passed as
        // null.
        walletsRepository.updateWallet(walletId, null, isTracking, null, new WalletsListActionCallback(this));
    }

    public interface WalletsListView extends ViewContract {
        /**
         * Show latest transactions
         *
         * @param wallets - transactions
         */
        void showWallets(List<AccountTransaction> wallets);
        /**
         * Reload user wallets
         */
        void reloadWallets();
    }
}
