/*
 * Search screen that hosts one TransactionsListFragment in search form: no white background, date
 * picker shown and no wallet filter. Its own view model holds no state; filtering lives in the
 * fragment's view model.
 */
package news.letknow.wallets.feature.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.SearchToolbarBinding;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.wallet.base.view.ViewContract;

public class TransactionsSearchActivity
    extends BaseActivity<ViewContract, TransactionsSearchViewModel, SearchToolbarBinding>
    implements ViewContract {

  public static void launch(Context context) {
    Intent intent = new Intent(context, TransactionsSearchActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_transactions_search;
  }

  @Override protected ViewContract getView() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
    initResults();
    initFilters();

    // Arguments are needWhiteBg, searchByDate and walletId, so only the date search is turned on
    // here.
    showFragment(TransactionsListFragment.newSearchInstance(false,true,null), false);
  }

  private void initFilters() {
  }

  private void initResults() {

  }

  @Override
  protected TransactionsSearchViewModel createViewModel() {
    return ViewModelProviders.of(this, new TransactionsSearchViewModelFactory(this)).get(TransactionsSearchViewModel.class);
  }
}
