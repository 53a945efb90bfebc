/*
 * Hosts one wallet-list fragment and listens for wallet logout events. The static start overloads
 * all funnel into startWithWalletId, which packs the search flag, the optional wallet id, the
 * optional currency and the private-wallet warning flag into the intent. onCreate reads the same
 * keys back to choose between the search fragment and the plain list fragment. The activity
 * subscribes to the default EventBus only between onStart and onStop, so the logout dialog can
 * appear only while it is started.
 */
package news.letknow.wallets.feature.walletslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import news.letknow.R;
import news.letknow.activity.ConversationListActivity;
import news.letknow.binding.SimpleBinding;
import news.letknow.event.WalletsLogoutEvent;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallets.feature.walletslist.presentation.WalletsListSearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage.Currency;

public class WalletsListActivity extends BaseActivity<WalletsListViewModel.WalletsListView,
        WalletsListViewModel,
        SimpleBinding> implements WalletsListViewModel.WalletsListView {

    /**
     * Starts without a currency and without the private-wallet warning.
     */
    public static void start(Context context, boolean showSearchIcon, @Nullable PersonalAccount wallet) {
        start(context, showSearchIcon, wallet, null);
    }

    public static void start(Context context, boolean showSearchIcon, @Nullable PersonalAccount wallet,
                             @Nullable Currency currency) {
        WalletsListActivity.startWithCurrency(context, showSearchIcon, wallet, currency , false);
    }

    /**
     * Variant without a currency, for callers that need to set the private-wallet warning flag.
     */
    public static void start(Context context, boolean showSearchIcon, @Nullable PersonalAccount wallet,
                             boolean showPrivateWalletWarning) {
        WalletsListActivity.startWithCurrency(context, showSearchIcon, wallet, null, showPrivateWalletWarning);
    }

    /**
     * Reduces the wallet to its id, so only an Integer, or null when no wallet was given, goes
     * into the intent.
     */
    private static void startWithCurrency(Context context, boolean showSearchIcon, @Nullable PersonalAccount wallet,
                                          @Nullable Currency currency, boolean showPrivateWalletWarning) {
        WalletsListActivity.startWithWalletId(
                context,
                showSearchIcon,
                wallet != null ? wallet.getId() : null,
                currency,
                showPrivateWalletWarning);
    }

    private static void startWithWalletId(Context context, boolean showSearchIcon, @Nullable Integer walletId,
                                          @Nullable Currency currency, boolean showPrivateWalletWarning) {
        Intent intent = new Intent(context, WalletsListActivity.class);
        intent.putExtra("search_mode", showSearchIcon);
        // Because walletId is an Integer, this resolves to the Serializable overload, so a null id
        // is allowed and onCreate must read it back with getSerializableExtra.
        intent.putExtra("wallet_id", walletId);
        intent.putExtra("crypto_currency", currency);
        intent.putExtra("show_private_wallet_warning", showPrivateWalletWarning);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected WalletsListViewModel.WalletsListView getView() {
        return this;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        // The factory is asked for a view model only when the provider holds none for this
        // activity; later lookups, such as after a configuration change, return the stored one.
        return ViewModelProviders.of(this, new WalletsListActivityViewModelFactory(this)).get(WalletsListViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both flags default to false when the intent lacks them, so a plain start shows the
        // non-search list.
        boolean showSearchIcon = getIntent().getBooleanExtra("search_mode", false);
        boolean showPrivateWalletWarning = getIntent().getBooleanExtra("show_private_wallet_warning", false);

        if (showSearchIcon) {
            setBackButton();
            // The casts match the types written in startWithWalletId; either value may be null.
            replaceFragment(WalletsListSearchFragment.newInstance(
                    (Integer) getIntent().getSerializableExtra("wallet_id"),
                    (Currency) getIntent().getSerializableExtra("crypto_currency"),
                    showPrivateWalletWarning), false);
            // Returning here keeps the plain list fragment from replacing the search fragment.
            return;
        }
        replaceFragment(WalletsListFragment.newInstance(), false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the dialog can be built directly; it cannot be dismissed
     * without pressing OK, which opens the conversation list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletLogoutEvent(WalletsLogoutEvent event) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(R.string.walletsLogoutEventDialog_title);
        dialogBuilder.setMessage(R.string.walletsLogoutEventDialog_message);
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            ConversationListActivity.start(WalletsListActivity.this);
        });
        dialogBuilder.show();
    }

    @Override
    public void showWallets(List<AccountTransaction> wallets) {

    }

    @Override
    public void reloadWallets() {

    }
}
