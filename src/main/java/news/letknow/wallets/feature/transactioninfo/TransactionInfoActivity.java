/*
 * Shows one wallet transaction's details, fed by TransactionInfoViewModel through a LiveData of
 * Result. The screen is opened either with a full transaction, shown at once, or with a currency
 * and id, which the repository then loads with loading, retry and error states. Each emission
 * switches between the progress bar, the content and the no-internet view, and rebinds the header
 * and detail rows. isSender, derived from the loaded transaction, goes into each link-opening
 * call, and the share menu item is rechecked on every emission.
 */
package news.letknow.wallets.feature.transactioninfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.TransactionDetailsBinding;
import news.letknow.binding.WalletInfoBinding;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.wallet.account.AccountHelper;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.util.ClickableLinkHelper;
import news.letknow.wallet.util.DateFormatter;
import news.letknow.wallet.util.TransactionFormatter;
import news.letknow.wallet.ui.WalletIconResolver;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallet.ui.amount.FormattedAmount;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

public class TransactionInfoActivity extends BindingActivity<TransactionDetailsBinding> {

  /**
   * Recomputed from the coin code on each successful result and false until then; passed to every
   * ClickableLinkHelper open call.
   */
  private boolean isSender;

  private TransactionInfoViewModel viewModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_transaction_info;
  }

  /**
   * The view model must exist before listeners and observers are bound: viewModel::retry evaluates
   * viewModel when the reference is created and would throw on null.
   */
  @Override
  protected void setupViews() {
    initViewModel();
    setupToolbar();
    bindListeners();
    observeState();
  }

  private void initViewModel() {
    viewModel = ViewModelProviders.of(this, new TransactionInfoViewModelFactory(this)).get(TransactionInfoViewModel.class);
  }

  private void bindListeners() {
    getBinding().noInternetView.setOnRetryButtonClickListener(viewModel::retry);
    getBinding().includedBinding.senderRow.getRoot().setOnClickListener(v -> onLinkClicked(getBinding().includedBinding.senderRow));
    getBinding().includedBinding.recipientRow.getRoot().setOnClickListener(v -> onLinkClicked(getBinding().includedBinding.recipientRow));
    getBinding().recipientDetails.setOnDetailsClickListeners(address -> ClickableLinkHelper.openAddress(this, address, isSender));
    getBinding().dateDetails.setOnDetailsClickListeners(txid -> ClickableLinkHelper.openTransaction(this, txid, isSender));
  }

  /**
   * A null result means a load is in progress, since the view model posts null before each
   * repository request; success shows the content, and failure shows the retry view only for
   * retryable errors and a toast otherwise.
   */
  private void observeState() {
    viewModel.getTransactionLiveData()
        .observe(this, result -> {
          // Runs before any branch so onPrepareOptionsMenu re-checks share visibility for the new
          // state, including the loading state.
          supportInvalidateOptionsMenu();
          if (result == null) {
            ViewVisibility.hide(new View[]{getBinding().noInternetView, getBinding().contentScroll});
            ViewVisibility.show(getBinding().progressBar);
            return;
          }
          result.fold(transaction -> {
            // Updated per result, so link clicks made after this point use the value for this
            // transaction.
            isSender = AccountHelper.isSenderAddress(transaction.getCoin().getCode());
            ViewVisibility.hide(new View[]{getBinding().progressBar, getBinding().noInternetView});
            ViewVisibility.show(getBinding().contentScroll);
            bindContent(transaction);
          }, error -> {
            ViewVisibility.hide(new View[]{getBinding().progressBar, getBinding().contentScroll});
            // Retryable errors leave a retry button wired to viewModel.retry; any other error
            // hides that view and shows its message once as a toast.
            if (error.isRetryable()) {
              ViewVisibility.show(getBinding().noInternetView);
            } else {
              ViewVisibility.hide(getBinding().noInternetView);
              Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
          });
        });

  }

  /**
   * The row's subtitle doubles as the link target, so a row with a null subtitle ignores clicks.
   */
  private void onLinkClicked(WalletInfoBinding binding) {
    openUrl(binding.getSubtitle());
  }

  private void openUrl(String url) {
    if (url != null) {
      ClickableLinkHelper.openUrl(this, url, isSender);
    }
  }

  /**
   * getSupportActionBar is non-null here only because setSupportActionBar ran first; the up arrow
   * is replaced by a close icon and home finishes the activity.
   */
  private void setupToolbar() {
    setSupportActionBar(getBinding().toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_toolbar_close);
  }

  /**
   * Header first, then the detail rows; fee, amount and status values are formatted with the
   * currency derived from this transaction.
   */
  private void bindContent(AccountTransaction transaction) {
    bindHeader(transaction);
    CryptoCurrency cryptoCurrency = CryptoCurrency.from(transaction);

    getBinding().recipientDetails.setValue(transaction.getMetaData().getRecipientAddress());
    // The row named dateDetails holds the txid, which its click listener hands to openTransaction.
    getBinding().dateDetails.setValue(transaction.getTxid());
    getBinding().feeDetails.setValueFromAmount(cryptoCurrency, transaction.getBitGoFee());
    getBinding().senderDetails.setValue(transaction.getMetaData().getSenderAddress());
    getBinding().amountDetails.setValueFromAmount(cryptoCurrency, WalletIconResolver.getAmountValue(transaction));
    getBinding().statusDetails.setValueFromAmount(cryptoCurrency, WalletIconResolver.getStatusValue(transaction));
  }

  /**
   * The amount color is computed twice, once as the icon's tint list and once as the text color.
   */
  private void bindHeader(AccountTransaction transaction) {
    bindFiatAmount(transaction);
    bindPartyRows(transaction);

    getBinding().includedBinding.amountIcon.setImageResource(TransactionFormatter.getAmountIcon(transaction));
    ColorStateList amountColor = ColorStateList.valueOf(TransactionFormatter.getAmountColor(this, transaction));
    ImageViewCompat.setImageTintList(getBinding().includedBinding.amountIcon, amountColor);
    getBinding().includedBinding.amountText.setText(TransactionFormatter.getAmountText(this, transaction));
    getBinding().includedBinding.amountText.setTextColor(TransactionFormatter.getAmountColor(this, transaction));

    getBinding().includedBinding.statusIcon.setImageResource(TransactionFormatter.getStatusIcon(transaction));
    ColorStateList statusColor = ColorStateList.valueOf(TransactionFormatter.getStatusColor(this, transaction));
    ImageViewCompat.setImageTintList(getBinding().includedBinding.statusIcon, statusColor);
    getBinding().includedBinding.dateText.setText(DateFormatter.formatDate(this, transaction.getCreatedAt()));

    // Hidden when the recipient name is null or empty; the text is set either way, so a hidden
    // view may hold an empty string.
    ViewVisibility.setVisible(getBinding().includedBinding.recipientNameText, !TextUtils.isEmpty(transaction.getMetaData().getRecipientName()));
    getBinding().includedBinding.recipientNameText.setText(transaction.getMetaData().getRecipientName());
  }

  /**
   * The fiat value is derived from the same CryptoAmount shown above it and placed inside the
   * transactionInfo_fiatAmount string resource.
   */
  private void bindFiatAmount(AccountTransaction transaction) {
    CryptoAmount cryptoAmount = CryptoAmount.from(this, transaction);
    FormattedAmount fiatAmount = cryptoAmount.toFiat(this);
    getBinding().includedBinding.cryptoAmountText.setText(cryptoAmount.toDisplayString());
    getBinding().includedBinding.fiatAmountText.setText(getString(R.string.transactionInfo_fiatAmount, fiatAmount.toDisplayString()));
  }

  /**
   * Both party rows use the one icon of the transaction's currency; subtitles are the URLs used on
   * click.
   */
  private void bindPartyRows(AccountTransaction transaction) {
    int bitcoinIconId = CryptoCurrency.from(transaction).getIconRes();

    getBinding().includedBinding.senderRow.icon.setImageResource(bitcoinIconId);
    getBinding().includedBinding.senderRow.setSubtitle(WalletIconResolver.getSenderSubtitle(transaction));
    getBinding().includedBinding.senderRow.setTitle(WalletIconResolver.getSenderTitle(transaction));

    getBinding().includedBinding.recipientRow.icon.setImageResource(bitcoinIconId);
    getBinding().includedBinding.recipientRow.setSubtitle(WalletIconResolver.getRecipientSubtitle(transaction));
    getBinding().includedBinding.recipientRow.setTitle(WalletIconResolver.getRecipientTitle(transaction));

  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_wallet_share, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Home closes the screen; share uses the view model's current transaction, offered only when
   * onPrepareOptionsMenu found a txid.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_share:
        ClickableLinkHelper.shareTransaction(this, viewModel.getTransaction());
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Visible only when the view model holds a transaction with a non-null txid.
   */
  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    AccountTransaction transaction = viewModel.getTransaction();
    menu.findItem(R.id.action_share).setVisible(transaction != null && transaction.getTxid() != null);
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * These extra keys must match those read by TransactionInfoViewModelFactory; this path makes the
   * view model fetch the transaction, and a missing id is read there as -1.
   */
  public static void launchById(Context context, SignalServiceProtos.PaymentMessage.Currency currency, int id) {
    Intent intent = new Intent(context, TransactionInfoActivity.class);
    intent.putExtra("transaction_currency", currency);
    intent.putExtra("transaction_id", id);
    context.startActivity(intent);
  }

  /**
   * Sends the whole transaction, read back by the factory with getSerializableExtra, so nothing is
   * fetched and retry has no effect.
   */
  public static void launchTransaction(Context context, AccountTransaction transaction) {
    Intent intent = new Intent(context, TransactionInfoActivity.class);
    intent.putExtra("transaction", transaction);
    context.startActivity(intent);
  }
}
