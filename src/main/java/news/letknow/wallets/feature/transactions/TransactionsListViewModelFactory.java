/*
 * Builds the list activity's view model over a TransactionHistoryRepository made without a filter
 * mode, unlike the per-tab factory.
 */
package news.letknow.wallets.feature.transactions;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.payment.repository.TransactionHistoryRepository;

class TransactionsListViewModelFactory extends BaseViewModelFactory<TransactionsListViewModel> {

  final TransactionsListActivity activity;

  TransactionsListViewModelFactory(TransactionsListActivity activity) {
    this.activity = activity;
  }

  @Override protected TransactionsListViewModel createViewModel() {
    return new TransactionsListViewModel(new TransactionHistoryRepository());
  }
}
