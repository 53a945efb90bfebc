/*
 * Forwards the repository's success or error for one transaction into TransactionInfoViewModel's
 * result LiveData, wrapped as a Result. Since setValue is used, both callbacks must arrive on the
 * main thread.
 */
package news.letknow.wallets.feature.transactioninfo;

import news.letknow.util.api.DataListener;
import news.letknow.util.Result;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.model.AccountTransaction;

class TransactionInfoLoadCallback implements DataListener<AccountTransaction> {

  final TransactionInfoViewModel viewModel;

  TransactionInfoLoadCallback(TransactionInfoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onSuccess(AccountTransaction data) {
    viewModel.result.setValue(Result.success(data));
  }

  @Override public void onError(ApiError error) {
    viewModel.result.setValue(Result.failure(error));
  }
}
