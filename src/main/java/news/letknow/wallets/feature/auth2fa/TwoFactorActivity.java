/*
 * Each step replaces the whole content view rather than swapping fragments. The enable layout
 * shares the activity-scoped TwoFactorViewModel, whose clicks call back into onEnableTwoFactor or
 * onSkipTwoFactor. Enabling fetches the OTP secret from the wallet server, then shows it for
 * copying. Next opens the code input, and a completed code goes to the server for confirmation.
 * The secret reaches only the copy screen's view model. Two-factor authentication is recorded
 * locally only after the server accepts a code.
 */
package news.letknow.wallets.feature.auth2fa;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.Auth2faCodeBinding;
import news.letknow.binding.TwoFactorBinding;
import news.letknow.binding.TwoFactorSetupBinding;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.EnableOtpRequest;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;
import news.letknow.wallets.feature.auth2fa.viewmodel.Auth2faViewModel;
import news.letknow.wallets.feature.auth2fa.viewmodel.TwoFactorViewModel;
import news.letknow.wallets.view.OtpCodeInputView;

/**
 * Two-factor authentication from the wallet settings, one step after the other: what it is
 * (fragment_setup_2fa), the offer to set up an authenticator app (fragment_wallets_2fa_enable), the
 * account's OTP secret to key into it, shown and copied (fragment_wallets_2fa_copy_code), then a
 * code the app shows (fragment_wallets_2fa_enter_code), which the wallet server confirms.
 */
public class TwoFactorActivity extends BaseActivity<TwoFactorViewModel.TwoFactorView, TwoFactorViewModel, TwoFactorSetupBinding>
        implements TwoFactorViewModel.TwoFactorView {

    /**
     * The activity needs no extras, so a plain intent is enough.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TwoFactorActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setup_2fa;
    }

    @Override
    protected TwoFactorViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the enable layout below is
        // bound to this same instance.
        return ViewModelProviders.of(this).get(TwoFactorViewModel.class);
    }

    @Override
    protected TwoFactorViewModel.TwoFactorView getView() {
        // The activity itself is the TwoFactorView that the view model calls back through
        // withView.
        return this;
    }

    @Override
    protected void setupViews() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The setup layout gives way to the enable layout, which is bound to the same view model.
        // Whatever that layout calls on it returns here through TwoFactorView.
        getBinding().enable.setOnClickListener(v -> DataBindingUtil.<TwoFactorBinding>setContentView(this,
                R.layout.fragment_wallets_2fa_enable).setViewModel(getViewModel()));
    }

    @Override
    public void onEnableTwoFactor() {
        WalletClient client = WalletClient.getInstance();
        // Asks asynchronously for the account's OTP secret with the client id and session token.
        // The screen stays as it is until the server answers.
        client.getAccountService().getOtpSecret(WalletClient.getClientId(), client.getToken())
                .enqueue(ApiCallback.fromListener(new DataListener<String>() {
                    @Override
                    public void onSuccess(String secret) {
                        showSecret(secret);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure the enable screen stays up, so the user can try again.
                        showError(error);
                    }
                }));
    }

    private void showSecret(String secret) {
        // This binding replaces the enable layout. Auth2faViewModel keeps the secret so its
        // copyCode can put it on the clipboard.
        Auth2faCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_wallets_2fa_copy_code);
        binding.key.setText(secret);
        binding.setViewModel(new Auth2faViewModel(getApplication(), secret));
        binding.nextButton.setOnClickListener(v -> showCodeInput());
    }

    private void showCodeInput() {
        // This layout is set without keeping its binding, so the input is looked up by id.
        DataBindingUtil.setContentView(this, R.layout.fragment_wallets_2fa_enter_code);
        OtpCodeInputView input = findViewById(R.id.otpCodeInput);
        // Every completed code starts a server request. The input is passed along so a rejected
        // code can be cleared.
        input.setOnCodeCompletedListener(code -> confirm(code, input));
    }

    /** The server checks the code against the account's secret; AccountUtils then records 2FA as on. */
    private void confirm(String code, OtpCodeInputView input) {
        WalletClient client = WalletClient.getInstance();
        client.getAccountService().enableOtp(WalletClient.getClientId(), client.getToken(), new EnableOtpRequest(code))
                .enqueue(ApiCallback.fromListener(new DataListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // The flag is set only after the server accepts the code, so a wrong code
                        // never marks 2FA as on.
                        AccountUtils.setTwoFactorEnabled(TwoFactorActivity.this, true);
                        showMessage(R.string.twoFactor_enabled);
                        close();
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Clearing the input lets the user type a fresh code while staying on the
                        // same screen.
                        input.clear();
                        showError(error);
                    }
                }));
    }

    @Override
    public void onSkipTwoFactor() {
        // Skipping closes the screen with no server call, so the 2FA setting is left unchanged.
        close();
    }
}
