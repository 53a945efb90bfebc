package news.letknow.wallets.feature.transactioninfo;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.wallet.model.AccountTransaction;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

/**
 * Chooses the TransactionInfoViewModel constructor from the activity's launch intent. A
 * "transaction" extra wins and gives a view model with no loading; otherwise the currency and id
 * extras are read and the view model fetches the transaction, with id -1 when that extra is
 * absent.
 */
class TransactionInfoViewModelFactory extends BaseViewModelFactory<TransactionInfoViewModel> {

  final TransactionInfoActivity activity;

  TransactionInfoViewModelFactory(TransactionInfoActivity activity) {
    this.activity = activity;
  }

  @Override protected TransactionInfoViewModel createViewModel() {
    if (activity.getIntent().hasExtra("transaction")) {
      return new TransactionInfoViewModel((AccountTransaction) activity.getIntent().getSerializableExtra("transaction"));
    }
    SignalServiceProtos.PaymentMessage.Currency currency = (SignalServiceProtos.PaymentMessage.Currency) activity.getIntent()
        .getSerializableExtra("transaction_currency");
    int transactionId = activity.getIntent().getIntExtra("transaction_id", -1);
    return new TransactionInfoViewModel(currency, transactionId);
  }
}
