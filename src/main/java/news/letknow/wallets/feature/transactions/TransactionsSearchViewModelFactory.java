/*
 * Builds the stateless TransactionsSearchViewModel for the search activity; nothing from the
 * activity is used in doing so.
 */
package news.letknow.wallets.feature.transactions;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;

class TransactionsSearchViewModelFactory extends BaseViewModelFactory<TransactionsSearchViewModel> {

  final TransactionsSearchActivity activity;

  TransactionsSearchViewModelFactory(TransactionsSearchActivity activity) {
    this.activity = activity;
  }

  @Override protected TransactionsSearchViewModel createViewModel() {
    return new TransactionsSearchViewModel();
  }
}
