/*
 * Base for wallet list bindings that holds a date picker card, a search-by-date layout, a
 * select-date label and the wallets RecyclerView as public final fields. A subclass constructor
 * sets them once, in this parameter order.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WalletsListBinding extends ViewDataBinding {
    public final CardView datePickerCard;
    public final LinearLayout searchByDateLayout;
    public final TextView selectDateText;
    public final RecyclerView walletsList;

    protected WalletsListBinding(Object component, View root, int localFieldCount, CardView datePickerCard, LinearLayout searchByDateLayout, TextView selectDateText, RecyclerView walletsList) {
        super(component, root, localFieldCount);
        this.datePickerCard = datePickerCard;
        this.searchByDateLayout = searchByDateLayout;
        this.selectDateText = selectDateText;
        this.walletsList = walletsList;
    }
}
