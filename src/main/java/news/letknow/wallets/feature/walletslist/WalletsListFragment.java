/*
 * Shows the user's wallets with a bottom sheet of latest transactions, a test-mode switch, and
 * empty and no-connection states, and routes wallet actions to the send, receive and info screens.
 * Setup runs in onActivityCreated: first the toolbar, then setupViews, which also assigns the
 * bottom sheet, then setupListeners, which relies on that sheet already existing. Wallet rows come
 * from the view model's items LiveData, while transactions arrive through showWallets. EventBus
 * events received between onCreate and onDestroy trigger refreshes or switch between the filled,
 * empty and no-connection layouts.
 */
package news.letknow.wallets.feature.walletslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import news.letknow.R;
import news.letknow.binding.WalletsListBinding2;
import news.letknow.event.FiatCurrencyChangedEvent;
import news.letknow.event.NoConnectionEvent;
import news.letknow.event.WalletChangedEvent;
import news.letknow.event.WalletCreatedEvent;
import news.letknow.event.WalletListLoadedEvent;
import news.letknow.event.WalletsNetworkChangedEvent;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.core.decoration.ListDividerDecoration;
import news.letknow.payment.dialog.WalletActionDialog;
import news.letknow.payment.listener.PaymentEventListener;
import news.letknow.payment.listener.PaymentMarker;
import news.letknow.util.AccountUtils;
import news.letknow.util.ItemClickHelper;
import news.letknow.util.MenuUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.wallets.feature.newwallet.NewWalletActivity;
import news.letknow.wallets.feature.receive.ReceiveTransactionActivity;
import news.letknow.wallets.feature.send.activity.SendTransactionActivity;
import news.letknow.wallets.feature.settings.WalletSettingsActivity;
import news.letknow.wallets.feature.transactioninfo.TransactionInfoActivity;
import news.letknow.wallets.feature.transactions.TransactionsListActivity;
import news.letknow.wallets.feature.transactions.adapter.TransactionListAdapter;
import news.letknow.wallets.feature.walletinfo.WalletInfoActivity;
import news.letknow.wallets.feature.walletslist.adapter.WalletsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletsListFragment extends BaseFragment2<WalletsListViewModel.WalletsListView, WalletsListViewModel, WalletsListBinding2> implements
        WalletsListViewModel.WalletsListView,
        PaymentEventListener,
        PaymentMarker {

    /**
     * Assigned in setupViews and null until then, which is why loadWallets and the header click
     * check it.
     */
    private BottomSheetBehavior<?> bottomSheet;


    @Override
    protected WalletsListViewModel.WalletsListView createActions() {
        return this;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        return ViewModelProviders.of(this, new WalletsListFragmentViewModelFactory(this)).get(WalletsListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        setupViews();
        setupListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1012 or 1013 triggers a refresh; other results and
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1013 || requestCode == 1012)) {
            getViewModel().refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole lifetime rather than its visibility.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiatCurrencyChangedEvent(FiatCurrencyChangedEvent event) {
        getViewModel().refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // The no-connection layout replaces the list, the empty state and the transactions sheet;
        // its retry button, wired in setupListeners, calls refresh.
        ViewVisibility.hide(new View[]{getBinding().fwlWalletsList, getBinding().noWallets, getBinding().latestTransactions});
        ViewVisibility.show(getBinding().noInternetConnection);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangedEvent(WalletChangedEvent event) {
        getViewModel().refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletCreatedEvent(WalletCreatedEvent event) {
        // Shows a long confirmation with a close action, then refreshes so that the new wallet
        // appears.
        Snackbar walletCreatedSnackbar = Snackbar.make(getBinding().parentLayout, R.string.fragment_new_wallet_created,
                Snackbar.LENGTH_LONG);
        walletCreatedSnackbar.setAction(R.string.close_btn,
                v -> walletCreatedSnackbar.dismiss());
        walletCreatedSnackbar.show();
        getViewModel().refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletListLoadedEvent(WalletListLoadedEvent event) {
        // A loaded list always clears the no-connection layout before choosing between the empty
        // and filled states.
        ViewVisibility.hide(getBinding().noInternetConnection);
        if (event.isEmpty()) {
            showNoWalletsState();
        } else {
            showWalletsState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletsNetworkChangedEvent(WalletsNetworkChangedEvent event) {
        // Re-reads the stored test mode into the switch, which also reloads and refreshes.
        syncTestModeSwitch();
    }

    private void setupViews() {
        // This runs before the checked-change listener is set below, so only the explicit
        // onTestModeChanged call in syncTestModeSwitch happens here; that call reaches loadWallets
        // while bottomSheet is still null.
        syncTestModeSwitch();
        getBinding().fwlWalletsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().fwlWalletsList.addItemDecoration(new ListDividerDecoration(requireContext()));
        // Rows reach this adapter through setItems from the items LiveData observed below; the
        // second constructor argument is a no-op.
        WalletsAdapter walletsAdapter = new WalletsAdapter(null, () -> {});

        getBinding().fwlWalletsList.setAdapter(walletsAdapter);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so no
        // rows are written to a released binding.
        getViewModel().getItems().observe(getViewLifecycleOwner(), walletsAdapter::setItems);
        getBinding().fwlTestMode.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> onTestModeChanged(isChecked));
        ViewVisibility.hide(getBinding().noInternetConnection);

        // latestTransactions must carry a BottomSheetBehavior in the layout, or from throws.
        bottomSheet = BottomSheetBehavior.from(getBinding().latestTransactions);
        loadWallets();
    }

    private void setupListeners() {
        // A tap opens the wallet's info screen; the adapter is cast to WalletsAdapter, the type
        // set in setupViews.
        ItemClickHelper.addTo(getBinding().fwlWalletsList).setOnItemClickListener((recyclerView, position, v) -> WalletInfoActivity.start(this, ((WalletsAdapter) getBinding().fwlWalletsList
                .getAdapter()).getItem(position)));
        ItemClickHelper.addTo(getBinding().fwlWalletsList).setOnItemLongClickListener((recyclerView, position, v) -> {
            PersonalAccount wallet = ((WalletsAdapter) getBinding().fwlWalletsList.getAdapter()).getItem(position);
            WalletActionDialog.show(requireContext(), getChildFragmentManager(), wallet);
            // Returning true consumes the long press after showing the wallet action dialog.
            return true;
        });
        getBinding().noWallets.setOnCreateButtonClickListener(() -> NewWalletActivity.start(requireContext()));
        getBinding().latestTransactionsHeader.setOnClickListener((view) -> {
            if (bottomSheet == null)
                return;
            // Only the expanded and collapsed states toggle; a tap while dragging, settling or in
            // any other state does nothing.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        getBinding().noInternetConnection.setOnRetryButtonClickListener(getViewModel()::refresh);
        // Called without a null check, so setupViews must have run first to assign bottomSheet.
        bottomSheet.addBottomSheetCallback(new WalletsListBottomSheetCallback());
    }

    /**
     * Requests the latest transactions, rebinds the transaction list and show-more clicks, and
     * collapses an expanded sheet. It runs from setupViews and from every onTestModeChanged.
     */
    private void loadWallets(){
        getViewModel().loadWallets();
        ItemClickHelper.addTo(getBinding().bswtActions).setOnItemClickListener((recyclerView, position, v) -> {
            openTransactionInfo(((TransactionListAdapter) getBinding().bswtActions.getAdapter()).getItem(position));
        });
        getBinding().bswtShowMoreTransactions.setOnClickListener(v -> {
            TransactionsListActivity.launch(requireContext());
        });
        if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void syncTestModeSwitch() {
        boolean testMode = AccountUtils.isTestMode(requireContext());
        // The switch is checked when test mode is off. If this changes the checked state after
        // setupViews has attached its listener, onTestModeChanged runs from the listener as well
        // as from the next line.
        getBinding().fwlTestMode.getSwitchView().setChecked(!testMode);
        // Example: a stored test mode of true unchecks the switch and calls
        // onTestModeChanged(false), which stores test mode true again and labels the switch with
        // the off string.
        onTestModeChanged(!testMode);
    }

    private void setupToolbar() {
        // The toolbar is set up only when the fragment already has a view; otherwise this does
        // nothing.
        if (getView() != null) {
            Toolbar toolbar = getView().findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.fragment_wallets_title);
            toolbar.inflateMenu(R.menu.menu_wallet_list);
            MenuUtils.setup(toolbar);
            toolbar.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_settings: {
                        WalletSettingsActivity.start(requireContext());
                        break;
                    }
                    case R.id.action_new_wallet: {
                        NewWalletActivity.start(requireContext());
                        break;
                    }
                }
                // Every menu item is reported as handled, including ones that neither case
                // matches.
                return true;
            });
        }
    }

    private void onTestModeChanged(boolean enabled) {
        // enabled is the switch state, the opposite of test mode, so it is inverted before being
        // stored; then the transaction history and the wallet list are both reloaded.
        AccountUtils.setTestMode(requireContext(), !enabled);
        loadWallets();
        getViewModel().refresh();
        // The same format string is filled with the on text when the switch is checked and with
        // the off text otherwise.
        if (enabled) {
            getBinding().fwlTestMode.getSwitchView().setText(String.format(getString(R.string.fragment_no_wallets_test_mode), getString(R.string
                    .fragment_no_wallets_test_mode_on)));
        } else {
            getBinding().fwlTestMode.getSwitchView().setText(String.format(getString(R.string.fragment_no_wallets_test_mode), getString(R.string
                    .fragment_no_wallets_test_mode_off)));
        }
    }

    public static WalletsListFragment newInstance() {
        return new WalletsListFragment();
    }

    private void showWalletsState() {
        ViewVisibility.show(new View[]{getBinding().fwlWalletsList, getBinding().latestTransactions});
        ViewVisibility.hide(getBinding().noWallets);
        // The test-mode switch is hidden whenever wallets are shown and is visible only in the
        // empty state.
        ViewVisibility.setVisible(getBinding().fwlTestMode, false);
    }

    private void showNoWalletsState() {
        ViewVisibility.hide(new View[]{getBinding().fwlWalletsList, getBinding().latestTransactions});
        ViewVisibility.show(getBinding().noWallets);
        ViewVisibility.setVisible(getBinding().fwlTestMode, true);
    }

    /**
     * Implementation of {@link WalletsListViewModel.WalletsListView}
     * Reloading all wallets
     */
    @Override
    public void reloadWallets() {
        getViewModel().refresh();
    }

    /**
     * Toggles the pinned state of the wallet.
     */
    @Override
    public void onDeselected(PersonalAccount wallet) {
        // Flips the pinned flag; WalletsListActionCallback then calls reloadWallets on success or
        // reports the error.
        getViewModel().setWalletVisibility(wallet.getId(), !wallet.getPinned());
    }

    /**
     * Opens sending from the wallet.
     */
    @Override
    public void onConfirmed(PersonalAccount wallet) {
        SendTransactionActivity.start(this, wallet);
    }

    /**
     * Opens receiving to the wallet.
     *
     * @param wallet
     */
    @Override
    public void onSelected(PersonalAccount wallet) {
        ReceiveTransactionActivity.start(requireContext(), wallet);
    }

    /**
     * Implementation of {@link WalletsListViewModel.WalletsListView}
     * Shows the latest transactions
     *
     * @param wallets - latest transactions
     */
    @Override
    public void showWallets(List<AccountTransaction> wallets) {
        // A new adapter is built on every call, replacing any previous one.
        getBinding().bswtActions.setAdapter(new TransactionListAdapter(wallets));
        // With at least one transaction, the list and the show-more button appear; with none, only
        // the no-transactions text shows.
        if (getBinding().bswtActions.getAdapter() != null && getBinding().bswtActions.getAdapter().getItemCount() > 0) {
            getBinding().bswtActions.setVisibility(View.VISIBLE);
            getBinding().bswtNoTransactionsText.setVisibility(View.GONE);
            getBinding().bswtShowMoreTransactions.setVisibility(View.VISIBLE);
        } else {
            getBinding().bswtActions.setVisibility(View.GONE);
            getBinding().bswtNoTransactionsText.setVisibility(View.VISIBLE);
            getBinding().bswtShowMoreTransactions.setVisibility(View.GONE);
        }
    }

    /**
     * Open Transaction info Activity
     *
     * @param transactionItem - Specific user wallet transaction
     */
    public void openTransactionInfo(AccountTransaction transactionItem) {
        TransactionInfoActivity.launchTransaction(requireContext(), transactionItem);
    }

    private class WalletsListBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // The header arrow is rotated 180 degrees only when the sheet is fully expanded; every
            // other state, including dragging, resets it to 0.
            float rotation = 0;
            boolean expanded = newState == BottomSheetBehavior.STATE_EXPANDED;
            if (expanded) {
                rotation = 180;
            }
            getBinding().latestTransactionsHeaderArrow.setRotation(rotation);
        }
    }

}
