package news.letknow.wallets.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.SettingsBinding2;
import news.letknow.event.WalletsNetworkChangedEvent;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.payment.repository.BalanceViewModel;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallback;
import news.letknow.wallets.feature.auth2fa.TwoFactorActivity;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInActivity;
import news.letknow.wallets.feature.settings.changepassword.ChangePasswordActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Wallet settings: test mode, the fiat currency balances are shown in and sign-in by
 * fingerprint, each stored at once; two-factor authentication, change password and logout. The
 * binding's fields hold the layout's views under other names: biometricSwitch is the test-mode
 * switch, currencySpinner the fiat currency, pinSwitch the fingerprint switch, notificationsRow
 * the two-factor row, languageRow the change-password row and biometricRow the logout row.
 */
public class WalletSettingsActivity extends BindingActivity<SettingsBinding2> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletSettingsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_settings;
    }

    @Override
    protected void setupViews() {
        getBinding().biometricSwitch.setChecked(AccountUtils.isTestMode(this));
        getBinding().biometricSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountUtils.setTestMode(this, isChecked);
            EventBus.getDefault().post(new WalletsNetworkChangedEvent());
        });

        getBinding().pinSwitch.setChecked(AccountUtils.isFingerprintEnabled(this));
        getBinding().pinSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                AccountUtils.setFingerprintEnabled(this, isChecked));

        List<String> currencies = Arrays.asList(getResources().getStringArray(R.array.walletSettings_fiatCurrencies));
        getBinding().currencySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, currencies));
        getBinding().currencySpinner.setSelection(Math.max(0, currencies.indexOf(AccountUtils.getFiatCurrency(this).getCode())));
        getBinding().currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FiatCurrency currency = new FiatCurrency(currencies.get(position));
                if (!currency.equals(AccountUtils.getFiatCurrency(WalletSettingsActivity.this))) {
                    AccountUtils.setFiatCurrency(WalletSettingsActivity.this, currency);
                    new BalanceViewModel().refreshBalance(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        getBinding().notificationsRow.setOnClickListener(v -> TwoFactorActivity.start(this));
        getBinding().languageRow.setOnClickListener(v -> ChangePasswordActivity.start(this));
        getBinding().biometricRow.setOnClickListener(v -> logout());
    }

    /** Ends the wallet session on the server and here (the token and the login), then opens the wallet sign-in. */
    private void logout() {
        WalletClient client = WalletClient.getInstance();
        client.getAccountService().logout(WalletClient.getClientId(), client.getToken())
                .enqueue(ApiCallback.fromConsumer(result -> { }));
        WalletClient.setClientId(null);
        AccountUtils.setUserLogin(this, null);
        WalletsSignInActivity.start(this);
        finish();
    }
}
