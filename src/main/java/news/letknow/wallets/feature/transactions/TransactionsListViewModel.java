/*
 * Transaction list view model whose filter setters (date, query, wallet id) only pass values to
 * the shared PagedDataSourceFactory. In the fragment each setter call is followed by refresh(),
 * which reloads with the new values.
 */
package news.letknow.wallets.feature.transactions;

import news.letknow.wallet.base.view.ViewContract;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.payment.repository.PagedDataSourceFactory;

import org.joda.time.LocalDate;

public class TransactionsListViewModel extends DataViewModel<ViewContract, AccountTransaction> {

  /**
   * The same instance the parent holds as its repository, kept here typed for the filter setters.
   */
  private final PagedDataSourceFactory<AccountTransaction> dataSourceFactory;

  TransactionsListViewModel(PagedDataSourceFactory<AccountTransaction> dataSourceFactory) {
    super(dataSourceFactory);
    this.dataSourceFactory = dataSourceFactory;
  }

  public void setDate(LocalDate date) {
    dataSourceFactory.setDate(date);
  }

  public void setQuery(String query) {
    dataSourceFactory.setQuery(query);
  }

  public void setWalletId(Integer walletId) {
    dataSourceFactory.setWalletId(walletId);
  }
}
