/*
 * Paged list of transactions used both as a tab, with a TransactionFilter in EXTRA_MODE, and as a
 * search screen, with flags for a white background, a date picker and an optional wallet id.
 * Filters are pushed into TransactionsListViewModel (wallet id, picked date, query text from the
 * host's SearchView) and every change is followed by refresh(). The adapter observes the view
 * model's paged data, and tapping an item opens TransactionInfoActivity with the whole
 * transaction.
 */
package news.letknow.wallets.feature.transactions;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

import news.letknow.R;
import news.letknow.binding.WalletsListBinding;
import news.letknow.util.ItemClickHelper;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.filter.TransactionFilter;
import news.letknow.wallet.util.DateFormatter;
import news.letknow.wallets.feature.transactioninfo.TransactionInfoActivity;
import news.letknow.wallets.feature.transactions.adapter.TransactionSelectableAdapter;
import news.letknow.wallets.view.TextDebouncer;

import org.joda.time.LocalDate;

public class TransactionsListFragment extends BaseFragment2<ViewContract, TransactionsListViewModel, WalletsListBinding>
    implements ViewContract {

  /**
   * True only when the arguments carry a non-null wallet id; the adapter gets this flag.
   */
  private boolean walletFiltered;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_transactions_list;
  }

  @Override protected ViewContract createActions() {
    return this;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initViews();
    setupListeners();
  }

  /**
   * Search instances carry no EXTRA_MODE and fall back to TransactionFilter.ALL; the arguments
   * bundle itself must not be null here.
   */
  @Override protected TransactionsListViewModel createViewModel() {
    TransactionFilter filter = getArguments().getSerializable("EXTRA_MODE") != null ?
        (TransactionFilter) getArguments().getSerializable("EXTRA_MODE") : TransactionFilter.ALL;
    return ViewModelProviders.of(this, new TransactionsFragmentViewModelFactory(this, filter))
        .get(TransactionsListViewModel.class);
  }

  private void setupListeners() {
    ItemClickHelper.addTo(getBinding().walletsList)
        .setOnItemClickListener((parent, position, view) -> {
          // The item comes from the adapter by position and is sent whole, so the detail screen
          // shows it without another request.
          AccountTransaction transaction = ((TransactionSelectableAdapter) getBinding().walletsList.getAdapter()).getItem(position);
          TransactionInfoActivity.launchTransaction(requireContext(), transaction);
        });
    // The SearchView belongs to the host activity and is optional; hosts without one just skip
    // query filtering.
    if (getActivity() == null) return;
    SearchView searchView = ((SearchView) getActivity().findViewById(R.id.searchView));
    if (searchView == null) return;

    searchView.setOnQueryTextListener(new TransactionsQueryListener(this));
    // Typing is debounced by 800 ms; an empty string is turned into null so the query filter is
    // cleared rather than set to "".
    TextDebouncer.create((EditText) searchView.findViewById(R.id.search_src_text))
        .setListener(query -> {
          if (TextUtils.isEmpty(query)) {
            query = null;
          }
          getViewModel().setQuery(query);
          getViewModel().refresh();
        }, 800);
  }

  private void initViews() {
    if (getArguments() != null && getArguments().getBoolean("EXTRA_NEED_WHITE_BG")) {
      getBinding().walletsList.setBackgroundColor(Color.WHITE);
    }

    if (getArguments() != null && getArguments().getBoolean("EXTRA_SEARCH_BY_DATE")) {
      getBinding().searchByDateLayout.setVisibility(View.VISIBLE);
    }

    // A null wallet id leaves the list unfiltered by wallet; it is set on the view model before
    // the adapter starts observing.
    Integer walletId = null;
    if (getArguments() != null) {
      walletId = (Integer) getArguments().getSerializable("wallet_id");
      if (walletId != null) {
        walletFiltered = true;
      }
    }
    getViewModel().setWalletId(walletId);
    getBinding().walletsList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter's callback is left empty.
    TransactionSelectableAdapter adapter = new TransactionSelectableAdapter(walletFiltered, () -> {
    });
    getBinding().walletsList.setAdapter(adapter);
    getViewModel().getData().observe(getViewLifecycleOwner(), adapter::setItems);
    getBinding().datePickerCard.setOnClickListener(v -> showDatePicker());
  }

  private void showDatePicker() {
    final Calendar c = Calendar.getInstance();
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(requireContext(), R.style.PrimaryColorDatePickerStyle, (view, year, month, dayOfMonth) -> {
          String date = DateFormatter.formatDate("dd MMMM yyyy", year, month, dayOfMonth);
          getBinding().selectDateText.setText(date);
          getViewModel().setDate(new LocalDate(year, month + 1, dayOfMonth));
          getViewModel().refresh();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    // Dates after now can't be chosen.
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    // Clearing the date restores the placeholder text and reloads without a date filter.
    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.fragment_wallet_transactions_reset_date),
        (dialog, which) -> {
          getBinding().selectDateText.setText(R.string.fragment_wallet_transactions_select_date);
          getViewModel().setDate((LocalDate) null);
          getViewModel().refresh();
        });
    datePickerDialog.show();
  }

  public void refresh() {
    getViewModel().refresh();
  }

  /**
   * Tab form: only EXTRA_MODE is set, so the background, date and wallet options keep their
   * defaults.
   */
  public static TransactionsListFragment newInstance(TransactionFilter mode) {
    TransactionsListFragment fragment = new TransactionsListFragment();
    Bundle args = new Bundle();
    args.putSerializable("EXTRA_MODE", mode);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Search form: EXTRA_MODE is not set, and a null walletId leaves walletFiltered false.
   */
  public static TransactionsListFragment newSearchInstance(boolean needWhiteBg, boolean searchByDate, Integer walletId) {
    TransactionsListFragment fragment = new TransactionsListFragment();
    Bundle args = new Bundle();
    args.putBoolean("EXTRA_NEED_WHITE_BG", needWhiteBg);
    args.putBoolean("EXTRA_SEARCH_BY_DATE", searchByDate);
    args.putSerializable("wallet_id", walletId);
    fragment.setArguments(args);
    return fragment;
  }

}
