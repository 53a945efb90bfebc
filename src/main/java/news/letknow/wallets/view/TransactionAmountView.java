/*
 * Amount entry widget that takes a value in either a crypto currency or the user's fiat currency
 * and shows its conversion to the other on a line below, plus a one-coin rate line. showingFiat
 * decides which way the typed text is read, and the swap button flips it after an animation. Edits
 * go through AmountTextWatcher, which reads this view's package-private fields. Both edits and
 * mode changes end in notifyListeners. getState and setState capture and restore the typed text
 * and the mode together.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.ArrayList;
import java.util.Collection;

import news.letknow.R;
import news.letknow.binding.TransactionAmountBase;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.ui.FlipAnimations;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallet.ui.amount.FiatAmount;
import news.letknow.wallet.ui.amount.FormattedAmount;

public class TransactionAmountView extends FrameLayout {
    /**
     * Listeners are notified in insertion order. Duplicates are kept, and no method removes a
     * listener.
     */
    private final Collection<AmountChangeListener> listeners = new ArrayList<>();

    TransactionAmountBase binding;
    CryptoCurrency cryptoCurrency;
    /**
     * True means the typed text is crypto and the lower line shows fiat; false means the reverse.
     */
    boolean showingFiat = true;

    public TransactionAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TransactionAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TransactionAmountView(Context context) {
        super(context);
        initView();
    }

    private void bindListeners() {
        binding.swapCurrenciesButton.setOnClickListener(v -> toggleMode());
        binding.amountEditText.addTextChangedListener(new AmountTextWatcher(this));
    }

    private void refreshAmount() {
        // The suffix names the currency of the typed text: the crypto symbol when showingFiat is
        // true, otherwise the fiat code.
        binding.amountEditText.setSuffix(showingFiat ? cryptoCurrency.getSymbol(getContext()) : AccountUtils.getFiatCurrency(getContext()).getCode());
        String amount = getAmountStr();
        FormattedAmount formatted = showingFiat ? CryptoAmount.fromString(getContext(), cryptoCurrency, amount).toFiat(getContext())
                : FiatAmount.parse(getContext(), amount).toCrypto(getContext(), cryptoCurrency);
        binding.fiatRateText.setText(formatted.format(FormattedAmount.FormatStyle.FULL));
        notifyListeners();
    }

    final String getAmountStr() {
        // Empty input is treated as "0", so the conversions always have a number to parse.
        return TextUtils.isEmpty(binding.amountEditText.getValue()) ? "0" : binding.amountEditText.getValue();
    }

    private void toggleMode() {
        // The button stays disabled until the flip animation's end callback runs, so a second tap
        // cannot start another flip while the mode is still unchanged.
        binding.swapCurrenciesButton.setEnabled(false);
        binding.swapCurrenciesButton.startAnimation(FlipAnimations.createFlip(showingFiat, () -> {
            binding.swapCurrenciesButton.setEnabled(true);
            // The mode flips only when the animation completes. The suffix and conversion line are
            // then redrawn for the new mode.
            showingFiat = !showingFiat;
            refreshAmount();
        }));
    }

    public CryptoAmount getValue() {
        // Unlike getAmountStr, this reads the raw field. It always returns crypto, converting fiat
        // input at the current rate.
        String amount = binding.amountEditText.getValue();
        return showingFiat
                ? CryptoAmount.fromString(getContext(), cryptoCurrency, amount)
                : FiatAmount.parse(getContext(), amount).toCrypto(getContext(), cryptoCurrency);
    }

    public void setCryptoCurrency(String coin) {
        setCryptoCurrency(CryptoCurrency.fromCode(coin));
    }

    public void setFailed(boolean failed) {
        int background = failed ? R.color.core_red_highlight : R.color.screen_background;
        ViewCompat.setBackgroundTintList(binding.amountEditText,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), background)));

        int text = !failed ? R.color.wallets_text_gray_700 : R.color.core_red_highlight;
        binding.amountEditText.setTextColor(ContextCompat.getColor(getContext(), text));
    }

    private void initView() {
        binding = TransactionAmountBase.inflate(LayoutInflater.from(getContext()), this, true);
        bindListeners();
        // This runs last, after the binding exists, so every instance starts with BTC and a filled
        // rate line.
        setCryptoCurrency(CryptoCurrency.BTC);
    }

    final void notifyListeners() {
        for (AmountChangeListener listener : listeners) {
            listener.onChanged();
        }
    }

    private void updateRate() {
        // Converting a single coin produces the rate line, for example 1 BTC shown beside its fiat
        // value.
        CryptoAmount rate = CryptoAmount.fromString(getContext(), cryptoCurrency, "1");
        binding.fiatAmountText.setText(getContext().getString(R.string.fragment_wallet_coins_rate_template, rate.toDisplayString(), rate.toFiat(getContext()).toDisplayString()));
    }

    public void addListener(AmountChangeListener listener) {
        listeners.add(listener);
    }

    public AmountState getState() {
        return new AmountState(binding.amountEditText.getValue(), showingFiat);
    }

    public void setCryptoCurrency(CryptoCurrency cryptoCurrency) {
        this.cryptoCurrency = cryptoCurrency;
        // Repeats refreshAmount's suffix and conversion update but does not notify listeners.
        updateRate();
        binding.amountEditText.setSuffix(
                showingFiat ? cryptoCurrency.getSymbol(getContext()) : AccountUtils.getFiatCurrency(getContext()).getCode());
        String amount = getAmountStr();
        FormattedAmount fiatAmount = (showingFiat ? CryptoAmount.fromString(getContext(), cryptoCurrency, amount).toFiat(getContext()) : FiatAmount.parse(getContext(), amount).toCrypto(getContext(), cryptoCurrency));
        binding.fiatRateText.setText(fiatAmount.format(FormattedAmount.FormatStyle.FULL));
    }

    public void setState(AmountState state) {
        binding.amountEditText.setValue(state.amount);
        showingFiat = state.fiat;
        // The mode is restored before refreshAmount runs, so the suffix and conversion line match
        // the restored mode.
        refreshAmount();
    }

    /**
     * Snapshot of the raw typed text and the mode. Equality and the hash both use both fields.
     */
    public static class AmountState {
        private final String amount;
        private final boolean fiat;

        private AmountState(String amount, boolean fiat) {
            this.amount = amount;
            this.fiat = fiat;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || AmountState.class != o.getClass()) return false;
            AmountState that = (AmountState) o;
            return new EqualsBuilder().append(fiat, that.fiat).append(amount, that.amount).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(amount).append(fiat).toHashCode();
        }
    }

    public interface AmountChangeListener {
        void onChanged();
    }
}
