/*
 * Title and value row for transaction details that shows a dash placeholder when there is no
 * value. A tap reports the current value to a ValueClickListener. The row is clickable only while
 * both a value and that listener are present, and this is recomputed whenever either one changes.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import news.letknow.StyleAttributes;
import news.letknow.binding.ViewTransactionDetailsBinding;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallet.ui.amount.FormattedAmount;

public class TransactionDetailsView extends FrameLayout {
    private ViewTransactionDetailsBinding binding;

    private ValueClickListener clickListener;

    private String value;

    public TransactionDetailsView(Context context) {
        super(context);
        initView(null);
    }

    public TransactionDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TransactionDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void setValueFromAmount(CryptoCurrency currency, Long amount) {
        // A null or zero amount counts as no value. Any other amount is formatted in full for the
        // given currency.
        setValue((amount == null || amount == 0) ? null : new CryptoAmount(getContext(), currency, amount).format(FormattedAmount.FormatStyle.FULL));
    }

    // Clicks are delivered only through setOnDetailsClickListeners.
    @Override
    public void setOnClickListener(OnClickListener l) {

    }

    public void setOnDetailsClickListeners(ValueClickListener listener) {
        clickListener = listener;
        updateClickable();
    }

    private void updateClickable() {
        setClickable((value != null) && (clickListener != null));
    }

    private void initView(AttributeSet attrs) {
        binding = ViewTransactionDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Runs right after inflation, so the value text starts as the placeholder and the row
        // starts out not clickable.
        setValue(null);

        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, StyleAttributes.TransactionDetailsView, 0, 0);
            setTitle(a.getString(0));
            a.recycle();
        }

        // The super call is needed because this class's own setOnClickListener ignores its
        // argument. The guard repeats the clickable rule at tap time.
        super.setOnClickListener(v -> {
            if (clickListener != null && value != null) {
                clickListener.onClick(value);
            }
        });
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void setValue(String value) {
        // Empty strings are stored as null, so they show the placeholder and disable clicks just
        // as null does.
        this.value = TextUtils.isEmpty(value) ? null : value;
        updateClickable();
        binding.value.setText((this.value == null) ? "\u2014" : this.value);
    }

    public interface ValueClickListener {
        void onClick(String value);
    }
}
