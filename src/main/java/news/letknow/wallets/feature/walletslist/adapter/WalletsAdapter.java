/*
 * Lists PersonalAccount items in a selectable list, one item_wallet row per account, each shown
 * through a WalletView. The wallet id given to the adapter is handed to every view holder it
 * creates. Each holder uses that id to choose the row background: the current wallet is
 * highlighted, pinned wallets are gray, and all others use the default screen color.
 */
package news.letknow.wallets.feature.walletslist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.core.base.adapter.BaseSelectableAdapter;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallets.view.PaginatedLoadingView;
import news.letknow.wallets.view.WalletView;

public class WalletsAdapter extends BaseSelectableAdapter<WalletsAdapter.WalletViewHolder, PersonalAccount> {

    /**
     * Id of the wallet to highlight, or null. When it is null, the equals check in bind is false
     * for every row, so no row gets the green background.
     */
    private final Integer walletId;

    public WalletsAdapter(Integer walletId, PaginatedLoadingView.RetryListener retryListener) {
        super(PersonalAccount::getId, retryListener);
        this.walletId = walletId;
    }

    @Override
    protected void onBindItem(WalletViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position));
    }

    @Override
    protected WalletViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
        return new WalletViewHolder(view, walletId);
    }

    protected static class WalletViewHolder extends RecyclerView.ViewHolder {

        private final WalletView walletView;
        private final Integer walletId;

        private WalletViewHolder(View itemView, Integer walletId) {
            super(itemView);

            this.walletView = itemView.findViewById(R.id.wallet);
            this.walletId = walletId;
        }

        public void bind(PersonalAccount wallet) {
            walletView.setWallet(wallet);

            int bgColor;
            // The current-wallet check comes before the pinned check, so a wallet that is both
            // current and pinned is shown green rather than gray.
            if (wallet.getId().equals(walletId)) {
                bgColor = R.color.wallets_green_transp;
            } else if (wallet.getPinned()) {
                bgColor = R.color.wallets_bg_gray_50;
            } else {
                bgColor = R.color.screen_foreground;
            }

            // bgColor is a color resource id, so it goes through ContextCompat.getColor with the view's
            // context first.
            walletView.setBackgroundColor(ContextCompat.getColor(walletView.getContext(), bgColor));
        }
    }
}
