/*
 * Builds the tab fragment's TransactionsListViewModel over a TransactionHistoryRepository created
 * for the fragment's TransactionFilter, so each filter mode gets its own data source.
 */
package news.letknow.wallets.feature.transactions;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.wallet.filter.TransactionFilter;
import news.letknow.payment.repository.TransactionHistoryRepository;

class TransactionsFragmentViewModelFactory extends BaseViewModelFactory<TransactionsListViewModel> {

  final TransactionsListFragment fragment;
  final TransactionFilter mode;

  TransactionsFragmentViewModelFactory(TransactionsListFragment fragment,
      TransactionFilter mode) {
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override protected TransactionsListViewModel createViewModel() {
    return new TransactionsListViewModel(new TransactionHistoryRepository(mode));
  }
}
