/*
 * Screen with a toolbar, tabs and a ViewPager of transaction lists, whose pages come from
 * TransactionPagerAdapter. Its own view model is built over an unfiltered
 * TransactionHistoryRepository. The search menu item opens TransactionsSearchActivity, and home
 * goes back through onBackPressed.
 */
package news.letknow.wallets.feature.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import news.letknow.R;
import news.letknow.binding.ToolbarTabsPagerBinding;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.wallets.feature.transactions.adapter.TransactionPagerAdapter;

public class TransactionsListActivity
    extends BaseActivity<ViewContract, TransactionsListViewModel, ToolbarTabsPagerBinding>
    implements ViewContract {

  public static void launch(Context context) {
    Intent intent = new Intent(context, TransactionsListActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_transactions_list;
  }

  @Override protected ViewContract getView() {
    return this;
  }

  /**
   * The view model is set up before the pager so fragments created by the adapter find the host
   * ready.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
    setupPager();
  }

  private void setupPager() {
    ViewPager pager = getBinding().pager;
    pager.setAdapter(new TransactionPagerAdapter(this, getSupportFragmentManager()));
    // Tab titles follow the adapter's pages once the tabs are tied to the pager.
    getBinding().tabs.setupWithViewPager(pager);
  }

  @Override
  protected TransactionsListViewModel createViewModel() {
    return ViewModelProviders.of(this, new TransactionsListViewModelFactory(this)).get(TransactionsListViewModel.class);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_transaction_search, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Unlike the detail screen, home here uses onBackPressed rather than finish.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_search:
        TransactionsSearchActivity.launch(this);
        return true;
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
