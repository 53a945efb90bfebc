/*
 * Screen where the user picks a wallet for a given currency. newInstance packs the arguments;
 * onCreate reads the currency and the warning flag, and setupList reads the current wallet id for
 * highlighting. The ViewModel factory reads currency when it builds the loader. Tapping a row
 * posts WalletSelectedEvent and finishes the host activity, after a confirmation dialog when the
 * wallet is private and the warning flag is set. EventBus events switch between the list, the
 * empty state and the no-connection view, and WalletCreatedEvent triggers a reload.
 */
package news.letknow.wallets.feature.walletslist.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import news.letknow.R;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.core.decoration.ListDividerDecoration;
import news.letknow.binding.WalletsListBaseBinding;
import news.letknow.event.NoConnectionEvent;
import news.letknow.event.WalletCreatedEvent;
import news.letknow.event.WalletListLoadedEvent;
import news.letknow.event.WalletSelectedEvent;
import news.letknow.util.ItemClickHelper;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallets.feature.walletslist.adapter.WalletsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

public class WalletsListSearchFragment extends BaseFragment2<ViewContract, WalletsListViewModel, WalletsListBaseBinding>
        implements ViewContract {


    /**
     * Package-private so WalletsListViewModelFactory can read it when it creates the WalletLoader;
     * it is set in onCreate.
     */
    SignalServiceProtos.PaymentMessage.Currency currency;
    private boolean showPrivateWalletWarning;

    /**
     * The event is posted before the activity is finished, so subscribers receive the chosen
     * wallet while this screen is closing.
     */
    private void confirmWallet(PersonalAccount wallet) {
        EventBus.getDefault().post(new WalletSelectedEvent(wallet));
        requireActivity().finish();
    }

    private void showPrivateWalletWarning(PersonalAccount wallet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.fragment_walletsListSearch_privateWalletWarning_message);
        // Only the positive button confirms. The negative button has a null listener, so it only
        // dismisses the dialog and leaves the list open.
        builder.setPositiveButton(R.string.fragment_walletsListSearch_privateWalletWarning_continue, (dialogInterface, i) -> confirmWallet(wallet));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void bindListeners() {
        ItemClickHelper.addTo(getBinding().walletsList)
                .setOnItemClickListener((recyclerView, position, itemView) -> {
                    // The position indexes into the WalletsAdapter items, so the cast relies on
                    // setupList having installed that adapter.
                    PersonalAccount wallet = ((WalletsAdapter) getBinding().walletsList.getAdapter()).getItem(position);
                    // Both conditions must hold. For example, a private wallet with the flag false
                    // is confirmed at once, with no dialog.
                    if (showPrivateWalletWarning && wallet.getIsPrivate()) {
                        showPrivateWalletWarning(wallet);
                    } else {
                        confirmWallet(wallet);
                    }
                });

        // The retry button on the no-connection view asks the ViewModel to load the list again.
        getBinding().noInternetConnection.setOnRetryButtonClickListener(getViewModel()::reload);
    }

    private void setupList() {
        // Stays null when there are no arguments or no "wallet_id" entry; the adapter then
        // highlights no row.
        Integer currentWalletId = null;
        if (getArguments() != null) {
            currentWalletId = (Integer) getArguments().getSerializable("wallet_id");
        }

        getBinding().walletsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().walletsList.addItemDecoration(new ListDividerDecoration(requireContext()));
        WalletsAdapter adapter = new WalletsAdapter(currentWalletId, () -> {
        });
        getBinding().walletsList.setAdapter(adapter);

        // Observing with the view lifecycle owner stops list updates once the fragment's view is
        // destroyed.
        getViewModel().getItems().observe(getViewLifecycleOwner(), (paginatedWalletList) -> adapter.setItems(paginatedWalletList));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupList();
        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read and the fields set before super.onCreate, so they are already
        // filled for any base-class setup done there.
        Bundle args = getArguments();

        if (args == null) {
            // Arguments are required; newInstance always supplies them.
            throw new IllegalStateException();
        }

        currency = (SignalServiceProtos.PaymentMessage.Currency) args.getSerializable("crypto_currency");
        // Bundle.getBoolean returns false when the key is missing, so the warning is off by
        // default.
        showPrivateWalletWarning = args.getBoolean("show_private_wallet_warning");

        super.onCreate(savedInstanceState);

        // Registering here and unregistering in onDestroy keeps event delivery within the
        // fragment's lifetime. The handlers run on the main thread because they touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // Hides both the list and the empty-state view, so only the no-connection view remains.
        ViewVisibility.hide(new View[]{getBinding().walletsList, getBinding().noWallets});
        ViewVisibility.show(getBinding().noInternetConnection);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletCreatedEvent(WalletCreatedEvent event) {
        getViewModel().reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletListLoadedEvent(WalletListLoadedEvent event) {
        // Exactly one of the list and the empty state becomes visible, chosen by event.isEmpty().
        // Any earlier no-connection view is hidden.
        ViewVisibility.setVisible(getBinding().walletsList, !event.isEmpty());
        ViewVisibility.setVisible(getBinding().noWallets, event.isEmpty());
        ViewVisibility.hide(getBinding().noInternetConnection);
    }

    /**
     * The bundle keys here must match those read in onCreate and setupList.
     */
    public static WalletsListSearchFragment newInstance(Integer currentWalletId, SignalServiceProtos.PaymentMessage.Currency currency, boolean showPrivateWarning) {
        WalletsListSearchFragment fragment = new WalletsListSearchFragment();

        Bundle args = new Bundle();
        args.putSerializable("wallet_id", currentWalletId);
        args.putSerializable("crypto_currency", currency);
        args.putBoolean("show_private_wallet_warning", showPrivateWarning);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ViewContract createActions() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_list_search;
    }

    @Override
    protected WalletsListViewModel createViewModel() {
        // ViewModelProviders scopes the ViewModel to this fragment. The factory, and so the
        // currency lookup, is used only when no instance exists yet.
        return ViewModelProviders.of(this, new WalletsListViewModelFactory(this)).get(WalletsListViewModel.class);
    }
}
