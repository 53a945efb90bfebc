package news.letknow.wallets.feature.transactions;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.wallet.base.view.ViewContract;

/**
 * Stateless view model giving the search activity's base class its type.
 */
public class TransactionsSearchViewModel extends BaseViewModel<ViewContract> {
}
