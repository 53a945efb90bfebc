/*
 * Shows each CryptoCurrency as an icon plus a "symbol (display name)" label, with one layout for
 * the closed view and another for the dropdown rows. Both getView and getDropDownView inflate a
 * fresh row on every call and pass its icon and text views to a shared binding step. That step
 * looks up the item and fails fast if the list holds null at that position.
 */
package news.letknow.wallets.feature.newwallet.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import news.letknow.R;
import news.letknow.wallet.ui.amount.CryptoCurrency;

public class CurrencyAdapter extends ArrayAdapter<CryptoCurrency> {

    private final LayoutInflater inflater;
    private final int itemLayoutId;
    private final int dropDownLayoutId;

    public CurrencyAdapter(Context context, int itemLayoutId, int dropDownLayoutId,  List<CryptoCurrency> objects) {
        // The text view id of 0 is never used, because both view methods are overridden and never
        // fall back to ArrayAdapter's own text binding.
        super(context, itemLayoutId, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutId = itemLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createDropDownView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, parent);
    }

    private View createDropDownView(int position, ViewGroup parent) {
        View v = inflater.inflate(dropDownLayoutId, parent, false);

        ImageView currencyIcon = v.findViewById(R.id.csdi_currency_icon);
        TextView currencyName = v.findViewById(R.id.csdi_currency_name);

        bindView(currencyIcon, currencyName, position);

        return v;
    }

    private View createView(int position, ViewGroup parent) {
        View v = inflater.inflate(itemLayoutId, parent, false);

        // The item layout is looked up by csi_ ids, unlike the dropdown's csdi_ ids, so the two
        // layouts cannot be swapped without changing these lookups.
        ImageView currencyIcon = v.findViewById(R.id.csi_currency_icon);
        TextView currencyName = v.findViewById(R.id.csi_currency_name);
        bindView(currencyIcon, currencyName, position);

        return v;
    }

    private void bindView(ImageView currencyIcon, TextView currencyName, int position) {

        final CryptoCurrency currency = getCurrency(position);
        currencyIcon.setImageDrawable(
                ContextCompat.getDrawable(currencyIcon.getContext(), currency.getIconRes()));

        currencyName.setText(formatLabel(currency));
    }

    private String formatLabel(CryptoCurrency currency) {
        // Both parts are resolved through the adapter's context; for a currency whose symbol is
        // BTC and display name Bitcoin, the label reads "BTC (Bitcoin)".
        return String.format("%s (%s)", currency.getSymbol(getContext()), currency.getDisplayName(getContext()));
    }

    private CryptoCurrency getCurrency(int position) {
        CryptoCurrency currency = getItem(position);
        // getItem returns whatever the backing list holds at that position; a null entry is
        // treated as an error rather than rendered as a blank row.
        if (currency == null) {
            throw new IllegalStateException();
        }
        return currency;
    }
}
