/*
 * Recomputes the conversion line of a TransactionAmountView on every edit of its amount field,
 * then tells that view's listeners that the amount changed.
 */
package news.letknow.wallets.view;

import news.letknow.blogs.feature.posts.actions.TextWatcherAdapter;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.FiatAmount;
import news.letknow.wallet.ui.amount.FormattedAmount;

class AmountTextWatcher extends TextWatcherAdapter {
    final TransactionAmountView view;

    AmountTextWatcher(TransactionAmountView view) {
        this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input comes back as "0", so the parse below always gets a number.
        String amount = view.getAmountStr();
        // When showingFiat is true the typed text is read as crypto and converted to fiat;
        // otherwise it is parsed as fiat and converted to crypto, the same rule refreshAmount
        // uses.
        FormattedAmount formatted = view.showingFiat
                ? CryptoAmount.fromString(view.getContext(), view.cryptoCurrency, amount)
                .toFiat(view.getContext())
                : FiatAmount.parse(view.getContext(), amount).toCrypto(view.getContext(), view.cryptoCurrency);
        view.binding.fiatRateText.setText(formatted.format(FormattedAmount.FormatStyle.FULL));

        view.notifyListeners();
    }
}
