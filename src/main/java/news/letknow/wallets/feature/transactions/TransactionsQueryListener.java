/*
 * Applies a submitted SearchView query to the list's view model and reloads it. Per-keystroke
 * changes are left to the fragment's debouncer.
 */
package news.letknow.wallets.feature.transactions;

import androidx.appcompat.widget.SearchView;

class TransactionsQueryListener implements SearchView.OnQueryTextListener {

  final TransactionsListFragment fragment;

  TransactionsQueryListener(TransactionsListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The raw query is used as-is, with no empty-to-null step; true marks the submit as handled.
   */
  @Override public boolean onQueryTextSubmit(String query) {
    fragment.getViewModel().setQuery(query);
    fragment.getViewModel().refresh();
    return true;
  }

  @Override public boolean onQueryTextChange(String newText) {
    return false;
  }
}
