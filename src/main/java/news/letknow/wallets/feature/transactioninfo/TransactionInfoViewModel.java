/*
 * Holds one transaction for the detail screen as a LiveData of Result, where null means loading.
 * Built with a ready transaction it emits success at once and has nothing to reload; built with
 * currency and id it asks TransactionHistoryRepository right away, and retry repeats that request.
 * Results come back through TransactionInfoLoadCallback, which writes the package-private result
 * field.
 */
package news.letknow.wallets.feature.transactioninfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import news.letknow.util.Result;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.payment.repository.TransactionHistoryRepository;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

public class TransactionInfoViewModel extends ViewModel {

  private final TransactionHistoryRepository repository = new TransactionHistoryRepository();
  final MutableLiveData<Result<AccountTransaction, ApiError>> result = new MutableLiveData<>();
  /**
   * Null for the ready-transaction constructor, which is how loadTransaction knows there is
   * nothing to fetch.
   */
  private TransactionArgs args;

  public TransactionInfoViewModel(AccountTransaction transaction) {
    result.setValue(Result.success(transaction));
  }

  public TransactionInfoViewModel(SignalServiceProtos.PaymentMessage.Currency currency, int id) {
    this.args = new TransactionArgs(currency, id);
    loadTransaction();
  }

  /**
   * Posting null first makes the activity show its progress bar before the repository answers.
   */
  private void loadTransaction() {
    if (args == null) return;
    result.setValue(null);
    repository.loadTransaction(args.getCurrency(), args.getId(), new TransactionInfoLoadCallback(this));
  }

  public LiveData<Result<AccountTransaction, ApiError>> getTransactionLiveData() {
    return result;
  }

  /**
   * Unwraps whatever the LiveData currently holds, used by the share menu checks and action.
   */
  public AccountTransaction getTransaction() {
    return Result.getValue(result.getValue());
  }

  public void retry() {
    loadTransaction();
  }

  private static class TransactionArgs {
    private final SignalServiceProtos.PaymentMessage.Currency currency;
    private final int id;

    public SignalServiceProtos.PaymentMessage.Currency getCurrency() {
      return currency;
    }

    public int getId() {
      return id;
    }

    private TransactionArgs(SignalServiceProtos.PaymentMessage.Currency currency, int id) {
      this.currency = currency;
      this.id = id;
    }
  }
}
