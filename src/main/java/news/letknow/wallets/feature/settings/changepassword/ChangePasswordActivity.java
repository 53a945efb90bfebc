package news.letknow.wallets.feature.settings.changepassword;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.ChangePasswordBindingImpl;

/**
 * Changes the wallet account's password from the wallet settings: the new password typed twice,
 * then set on the wallet server. A mismatch marks the repeat field; a refusal shows the server's
 * message.
 */
public class ChangePasswordActivity extends BindingActivity<ChangePasswordBindingImpl> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void setupViews() {
        ChangePasswordViewModel viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        getBinding().setViewModel(viewModel);
        viewModel.getMismatch().observe(this, mismatch -> getBinding().passwordLayoutConfirm
                .setError(mismatch ? getString(R.string.error_passwords_differ) : null));
        viewModel.getError().observe(this, error ->
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show());
        viewModel.getChangedPassword().observe(this, password -> {
            Toast.makeText(this, R.string.changePassword_done, Toast.LENGTH_LONG).show();
            finish();
        });
    }
}
