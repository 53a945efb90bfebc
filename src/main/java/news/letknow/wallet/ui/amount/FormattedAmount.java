package news.letknow.wallet.ui.amount;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An amount in a unit (a coin or a fiat currency) as the screens write it: "0.0015 BTC",
 * "12.50 USD". An amount that can't be known (no exchange rate yet) is written as a dash.
 */
public abstract class FormattedAmount {

    /** FULL keeps every decimal of the unit; SHORT rounds to two. */
    public enum FormatStyle {
        FULL,
        SHORT
    }

    /** The amount in whole units, or null when it can't be known. */
    protected abstract BigDecimal getAmount();

    /** Decimals of the unit. */
    protected abstract int getScale();

    /** What the unit is written as. */
    protected abstract String getUnit();

    public String format(FormatStyle style) {
        BigDecimal amount = getAmount();
        if (amount == null) {
            return "\u2014";
        }
        int scale = style == FormatStyle.SHORT ? Math.min(2, getScale()) : getScale();
        BigDecimal rounded = amount.setScale(scale, RoundingMode.HALF_UP);
        if (style == FormatStyle.FULL && scale > 2) {
            // a coin amount keeps only the decimals it has, but at least two
            rounded = rounded.stripTrailingZeros();
            if (rounded.scale() < 2) {
                rounded = rounded.setScale(2, RoundingMode.UNNECESSARY);
            }
        }
        return rounded.toPlainString() + " " + getUnit();
    }

    public String toDisplayString() {
        return format(FormatStyle.FULL);
    }
}
