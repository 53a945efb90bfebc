/*
 * Builds a TransactionOtpViewModel from the host activity's launch intent, pairing the OtpAction
 * extra stored by TransactionOtpCodeActivity with the application.
 */
package news.letknow.wallets.feature.otp;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.wallets.feature.otp.action.OtpAction;

class TransactionOtpViewModelFactory extends BaseViewModelFactory<TransactionOtpViewModel> {

    final TransactionOtpCodeActivity activity;

    TransactionOtpViewModelFactory(TransactionOtpCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected TransactionOtpViewModel createViewModel() {
        // The key must match the activity's PARAM_ACTION; a missing extra gives a null action,
        // which fails only when a code is submitted.
        OtpAction<?> action = (OtpAction<?>) activity
                .getIntent().getSerializableExtra("otp_code_action");
        return new TransactionOtpViewModel(activity.getApplication(), action);
    }
}
