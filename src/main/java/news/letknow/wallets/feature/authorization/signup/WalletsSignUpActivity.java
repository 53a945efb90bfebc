/*
 * The view model calls back through getView, which returns this activity. The button's click
 * reaches onSignUp with the typed e-mail, a valid one goes to signUp, and success arrives at
 * onSignedUp.
 */
package news.letknow.wallets.feature.authorization.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.SignUpBinding;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInActivity;

/**
 * The wallet sign-up form the sign-in screen's action button opens: the e-mail, checked when the
 * sign-up button is pressed, opens an account; sign-in follows.
 */
public class WalletsSignUpActivity extends BaseActivity<SignupViewModel.SignupView, SignupViewModel, SignUpBinding>
        implements SignupViewModel.SignupView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletsSignUpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_sign_up_1;
    }

    @Override
    protected SignupViewModel createViewModel() {
        // ViewModelProviders keeps the same view model across configuration changes of this
        // activity.
        return ViewModelProviders.of(this).get(SignupViewModel.class);
    }

    @Override
    protected SignupViewModel.SignupView getView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    @Override
    public void onSignUp(String email) {
        boolean valid = email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
        getBinding().inputLayout.setError(valid ? null : getString(R.string.error_invalid_email));
        if (valid) {
            getViewModel().signUp(email.trim());
        }
    }

    @Override
    public void onSignedUp() {
        // finish removes sign-up from the back stack once sign-in is started.
        WalletsSignInActivity.start(this);
        finish();
    }
}
