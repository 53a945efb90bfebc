/*
 * A click reads the coin from the spinner and the trimmed name, then asks the loader to create the
 * wallet. The callback is an anonymous subclass of Listener. For an unshared wallet it runs
 * Listener's success; for a shared one it makes a second call, updateWallet with shared set to
 * true, whose own Listener ends the screen. Either way the event is posted once.
 */
package news.letknow.wallets.feature.newwallet;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.WalletSettingsBinding;
import news.letknow.event.WalletCreatedEvent;
import news.letknow.payment.repository.WalletLoader;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.newwallet.currency.CurrencyAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a wallet on the server from a name and a coin; a wallet marked shared is then opened
 * to others. The wallets home learns of it through {@link WalletCreatedEvent}.
 */
public class NewWalletActivity extends BindingActivity<WalletSettingsBinding> {

    private final WalletLoader walletLoader = new WalletLoader();

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewWalletActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_wallet;
    }

    @Override
    protected void setupViews() {
        getBinding().spinner.setAdapter(new CurrencyAdapter(this, R.layout.item_currency_spinner,
                R.layout.item_currency_spinner_dropdown, CryptoCurrency.asList()));
        findViewById(R.id.createWallet).setOnClickListener(v -> createWallet());
    }

    private void createWallet() {
        // The spinner's items are the CryptoCurrency values set in setupViews, so the selection
        // casts to that type.
        CryptoCurrency currency = (CryptoCurrency) getBinding().spinner.getSelectedItem();
        String label = getBinding().titleEditText.getText().toString().trim();
        walletLoader.createWallet(label, currency.toCode(currency.name()), new Listener() {
            @Override
            public void onSuccess(PersonalAccount wallet) {
                if (getBinding().switchView.isChecked()) {
                    // If this second call fails, the wallet has already been created, yet the
                    // error toast shows and the form stays.
                    walletLoader.updateWallet(wallet.getId(), null, null, true, new Listener());
                } else {
                    super.onSuccess(wallet);
                }
            }
        });
    }

    /** Ends the screen once the wallet is stored; an error is shown and the form stays. */
    private class Listener implements DataListener<PersonalAccount> {
        @Override
        public void onSuccess(PersonalAccount wallet) {
            // The event is posted before finish so the wallets home hears of the new wallet.
            // Errors from either call reach onError, which the anonymous subclass inherits.
            EventBus.getDefault().post(new WalletCreatedEvent());
            finish();
        }

        @Override
        public void onError(ApiError error) {
            Toast.makeText(NewWalletActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
