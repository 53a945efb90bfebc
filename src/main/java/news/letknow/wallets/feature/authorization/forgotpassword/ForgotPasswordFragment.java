package news.letknow.wallets.feature.authorization.forgotpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.ForgotPasswordBinding;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

/**
 * The reset-password form the sign-in screen opens: the new password and its repeat, bound to
 * {@link ForgotPasswordViewModel}. The login and OTP code typed on the sign-in form show who asks;
 * once the password is reset, the sign-in form is back.
 */
public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordBinding> {

    /** The id of the viewModel variable in the bindings. */
    private static final int VIEW_MODEL_VARIABLE = 15;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.label_resetPassword);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setVariable(VIEW_MODEL_VARIABLE, ViewModelProviders.of(this).get(ForgotPasswordViewModel.class));
        getBinding().submitButton.setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        ForgotPasswordViewModel viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        boolean match = TextUtils.equals(viewModel.getPassword(), viewModel.getPasswordConfirm());
        getBinding().passwordLayoutConfirm.setError(match ? null : getString(R.string.error_passwords_differ));
        if (!match) {
            return;
        }
        // The sign-in form's view model is the host activity's.
        WalletsSignInViewModel signIn = ViewModelProviders.of(requireActivity()).get(WalletsSignInViewModel.class);
        viewModel.resetPassword(signIn.getUsername(), signIn.getPin(), new DataListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (isAdded()) {
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isAdded()) {
                    Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
