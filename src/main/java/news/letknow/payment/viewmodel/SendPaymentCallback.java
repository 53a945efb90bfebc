/*
 * Receives the account found for an invoice recipient and updates PaymentInvoiceViewModel. Success
 * stores the account, then COMPLETED. An error stores only FAILED and leaves any earlier account
 * in place.
 */
package news.letknow.payment.viewmodel;

import news.letknow.util.api.DataListener;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.PersonalAccount;

class SendPaymentCallback implements DataListener<PersonalAccount> {

    final PaymentInvoiceViewModel viewModel;

    SendPaymentCallback(PaymentInvoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PersonalAccount recipient) {
        // The account is set before the status, so an observer reacting to COMPLETED can already
        // read it.
        viewModel.recipientData.setValue(recipient);
        viewModel.status.setValue(PaymentInvoiceViewModel.PaymentStatus.COMPLETED);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.status.setValue(PaymentInvoiceViewModel.PaymentStatus.FAILED);
    }
}
