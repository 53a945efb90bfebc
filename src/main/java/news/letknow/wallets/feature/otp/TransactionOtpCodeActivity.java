/*
 * Hosts the one-time-code entry screen for a payment. A caller starts it for result with a
 * serializable OtpAction, the view model runs that action once the code input completes, and the
 * activity returns the action's result to the caller. Status updates drive a blocking progress
 * dialog and, on completion, set RESULT_OK with the result extra and finish. Errors clear the
 * input and show either a dialog or a toast. setupViews must create the view model before wiring
 * the input and the observers, since both dereference it.
 */
package news.letknow.wallets.feature.otp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import java.io.Serializable;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.OtpCodeInputBinding;
import news.letknow.util.api.ApiError;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.wallets.feature.otp.action.OtpAction;

public class TransactionOtpCodeActivity extends BindingActivity<OtpCodeInputBinding> {

    /**
     * Callers match this code in onActivityResult and then read the payload through
     * getResult(Intent).
     */
    public static final int REQUEST_CODE = 1011;

    /**
     * TransactionOtpViewModelFactory reads this extra by its literal value, so the two must change
     * together.
     */
    private static final String PARAM_ACTION = "otp_code_action";
    private static final String PARAM_ACTION_RESULT = "action_result";

    private ProgressDialog progressDialog;

    private TransactionOtpViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_otp_code;
    }

    @Override
    protected void setupViews() {
        initViewModel();
        setupToolbar();
        setupCodeInput();
        observeViewModel();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, new TransactionOtpViewModelFactory(this))
                .get(TransactionOtpViewModel.class);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupCodeInput() {
        getBinding().otpCodeInput.setOnCodeCompletedListener(viewModel::submitCode);
    }

    private void observeViewModel() {
        viewModel.getStatus().observe(this, status -> {
            // Any status other than PROCESSING hides the dialog, including the null status the
            // view model posts on error.
            setProcessing(status == TransactionOtpViewModel.Status.PROCESSING);
            if (status == TransactionOtpViewModel.Status.COMPLETED) {
                // The result is read from the view model only here, after the executor thread has
                // stored it and posted COMPLETED.
                setResult(
                        Activity.RESULT_OK,
                        createResultIntent(viewModel.getResult())
                );
                finish();
            }
        });

        // The view model also posts null to this error stream whenever a new attempt starts, to
        // clear the previous error.
        PagingUtils.observeNonNull(this, viewModel.getError(), this::handleResult);
    }

    private void setProcessing(boolean processing) {
        if (processing) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    private void showProgressDialog() {
        // Guard so repeated PROCESSING updates do not stack several dialogs.
        if (progressDialog != null) {
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.transactionOtpCode_progressDialog));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it while the action is still running on the
        // executor.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next PROCESSING update create a fresh dialog instead of
            // returning early.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so no dialog window outlives this activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    private void handleResult(ApiError error) {
        // The input is cleared on every error so a new code can be typed and complete again,
        // triggering another submit.
        getBinding().otpCodeInput.clear();

        // Fatal errors get a modal dialog about a wrong code; any other error shows its own
        // message as a long toast.
        if (error.isFatal()) {
            showWrongOtpDialog();
        } else {
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showWrongOtpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.transactionOtpCode_wrongOtpCodeDialog_message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen without setting a result, so the caller receives
            // RESULT_CANCELED and no result extra.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Serializable getResult(Intent data) {
        // A null intent, as delivered when the screen closes without a result, yields null instead
        // of throwing.
        return data != null ? data.getSerializableExtra(PARAM_ACTION_RESULT) : null;
    }

    public static void start(Activity activity, OtpAction<?> action) {
        activity.startActivityForResult(createIntent(activity, action), REQUEST_CODE);
    }

    private static Intent createIntent(Context context, OtpAction<?> action) {
        Intent intent = new Intent(context, TransactionOtpCodeActivity.class);
        intent.putExtra(PARAM_ACTION, action);
        return intent;
    }

    private static Intent createResultIntent(Serializable result) {
        return new Intent().putExtra(PARAM_ACTION_RESULT, result);
    }
}
