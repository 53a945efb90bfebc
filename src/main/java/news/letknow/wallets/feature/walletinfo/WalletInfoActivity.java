package news.letknow.wallets.feature.walletinfo;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.WalletFragmentBinding;
import news.letknow.payment.repository.WalletLoader;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallets.view.WalletView;

/**
 * One wallet as the server holds it now: the wallet is loaded again by its id when the screen
 * opens and on each swipe to refresh.
 */
public class WalletInfoActivity extends BindingActivity<WalletFragmentBinding> {

    private static final String EXTRA_WALLET = "wallet";
    /** The wallets home refreshes its list when this request comes back with RESULT_OK. */
    private static final int REQUEST_CODE = 1012;

    private final WalletLoader walletLoader = new WalletLoader();
    private PersonalAccount wallet;

    public static void start(Fragment fragment, PersonalAccount wallet) {
        Intent intent = new Intent(fragment.requireContext(), WalletInfoActivity.class).putExtra(EXTRA_WALLET, wallet);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_info;
    }

    @Override
    protected void setupViews() {
        wallet = (PersonalAccount) getIntent().getSerializableExtra(EXTRA_WALLET);
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBinding().swipeRefresh.setOnRefreshListener(this::loadWallet);
        showWallet();
        loadWallet();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showWallet() {
        getSupportActionBar().setTitle(wallet.getLabel());
        WalletView walletView = getBinding().includedToolbar.getRoot().findViewById(R.id.wallet);
        walletView.setWallet(wallet);
    }

    /**
     * A wallet loaded anew may differ from the one the home showed, so the home is asked to
     * refresh.
     */
    private void loadWallet() {
        getBinding().swipeRefresh.setRefreshing(true);
        walletLoader.loadWallet(wallet.getId(), new DataListener<PersonalAccount>() {
            @Override
            public void onSuccess(PersonalAccount result) {
                getBinding().swipeRefresh.setRefreshing(false);
                wallet = result;
                showWallet();
                setResult(RESULT_OK);
            }

            @Override
            public void onError(ApiError error) {
                getBinding().swipeRefresh.setRefreshing(false);
                Toast.makeText(WalletInfoActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
