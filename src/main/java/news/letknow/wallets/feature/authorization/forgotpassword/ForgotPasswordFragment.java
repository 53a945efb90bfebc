package news.letknow.wallets.feature.authorization.forgotpassword;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.ForgotPasswordBinding;
import news.letknow.core.base.fragment.BaseFragment;

/**
 * The reset-password form the sign-in screen opens: the new password and its repeat, bound to
 * {@link ForgotPasswordViewModel}.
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
    }
}
