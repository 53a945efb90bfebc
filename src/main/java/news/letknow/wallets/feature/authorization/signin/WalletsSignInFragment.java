/*
 * Fragment with the sign-in form, sharing the activity's WalletsSignInViewModel. showCredentials
 * validates the phone input and asks the view model to sign in. onLoginSuccess stores the login
 * and the two-factor flag, posts a LoginEvent, schedules the account-linking job and finishes the
 * activity. setupFields adds autocomplete to the phone field, which offers the saved login.
 */
package news.letknow.wallets.feature.authorization.signin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.otaliastudios.autocomplete.Autocomplete;

import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.core.base.viewmodel.ActionHandler;
import news.letknow.core.helper.ClickableLinkHelper;
import news.letknow.R;
import news.letknow.binding.SignInBinding;
import news.letknow.event.LoginEvent;
import news.letknow.jobs.LinkBarongUserIdWithMessengerAccountJob;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiError;
import news.letknow.wallets.feature.authorization.forgotpassword.ForgotPasswordFragment;
import news.letknow.wallets.feature.authorization.signin.suggestion.PhoneMaskHelper;

import org.greenrobot.eventbus.EventBus;

public class WalletsSignInFragment extends BaseFragment2<ActionHandler.Action, WalletsSignInViewModel, SignInBinding> implements WalletsSignInViewModel.SignInView {

    public static WalletsSignInFragment newInstance() {
        return new WalletsSignInFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_sign_in;
    }

    @Override
    protected WalletsSignInViewModel.SignInView createActions() {
        return this;
    }

    /**
     * Errors from the previous attempt are cleared before validating again.
     */
    private void clearErrors() {
        getBinding().phoneInput.clearError();
        getBinding().emailInput.clearError();
    }

    private void setupFields() {
        ColorDrawable dropShape = new ColorDrawable(Color.WHITE);

        PhoneMaskHelper maskHelper = new PhoneMaskHelper(requireContext());
        TextFieldFormatter formatter = new TextFieldFormatter(this);

        // The popup has elevation 6 and a white background, and the formatter handles clicks on
        // suggestions.
        Autocomplete.Builder<String> builder = Autocomplete.<String>on(getBinding().phoneInput.getEditText())
                .with(6.0f)
                .with(dropShape)
                .with(new PhoneMaskHelper.Placeholder())
                .with(formatter)
                .with(maskHelper);

        final Autocomplete<String> watcher = builder.build();

        // Offers the saved login as a suggestion when the empty field gains focus.
        getBinding().phoneInput.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            String mobile = AccountUtils.getUserLogin(requireContext());
            String text = getBinding().phoneInput.getText();

            // The popup opens only when focus is gained, a login was saved earlier and the field
            // is still empty. It is queried with that empty text.
            if (hasFocus && !TextUtils.isEmpty(mobile) && TextUtils.isEmpty(text)) {
                watcher.showPopup(text);
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getBinding().backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCredentials(String username, String password, String otp) {
        clearErrors();

        // Invalid phone input stops here, before any request is made.
        if (!ClickableLinkHelper.isValid(requireContext(), getBinding().phoneInput)) {
            return;
        }

        getViewModel().signIn(username, password, otp);
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);

        // Field errors are also shown under the email input, in addition to the base handling.
        if (error.hasFieldError()) {
            getBinding().emailInput.setError(error.getMessage());
        }
    }

    @Override
    public void onLoginSuccess(String username, String password, String otp) {
        // The stored login feeds the focus suggestion in setupFields. Two-factor is recorded only
        // for a non-empty OTP; for example, "" stores false.
        AccountUtils.setUserLogin(requireContext(), username);
        AccountUtils.setTwoFactorEnabled(requireContext(), !TextUtils.isEmpty(otp));

        EventBus.getDefault().post(new LoginEvent());
        LinkBarongUserIdWithMessengerAccountJob.schedule(requireContext());

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.fragment_wallet_authorization_title);
    }

    @Override
    protected WalletsSignInViewModel createViewModel() {
        SignInFragmentViewModelFactory factory = new SignInFragmentViewModelFactory(this);
        // The view model is scoped to the activity, not the fragment, so it is shared with
        // WalletsSignInActivity. Whichever factory runs first creates the instance.
        return ViewModelProviders.of(requireActivity(), factory).get(WalletsSignInViewModel.class);
    }

    /**
     * This is left empty here; the activity runs the fingerprint flow.
     */
    @Override
    public void requestFingerprint() {

    }

    @Override
    public void openSignUp() {

    }

    @Override
    public void onForgotPassword() {
        // The call goes through showFragment so the activity's currentFragment follows the switch,
        // and the back stack allows a return to sign-in.
        if (getActivity() != null) {
            ((WalletsSignInActivity) getActivity()).showFragment(ForgotPasswordFragment.newInstance(), true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields are wired once the activity exists, because the autocomplete and mask helper
        // need a context and the binding.
        setupFields();
    }
}
