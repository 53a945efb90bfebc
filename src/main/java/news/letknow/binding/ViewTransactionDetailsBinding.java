/*
 * Holds the title and value views of one transaction detail row as public final fields that a
 * subclass sets once. The static inflate methods create the row from
 * R.layout.view_transaction_details through ViewDataBinding.inflateInternal. The runtime picks the
 * concrete binding class for that layout and hands it back as this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

/**
 * Base for one row of transaction details: the title and its value.
 */
public abstract class ViewTransactionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * title and value are both TextView, so swapping them compiles but shows each text in the
     * other view.
     */
    protected ViewTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    /**
     * Uses the app-wide default DataBindingComponent. With attachToRoot true and a non-null root,
     * the row is added to root; with a null root it gets no parent layout parameters.
     */
    @NonNull
    public static ViewTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding class the runtime builds. If that layout's binding
        // does not extend this class, the cast of the result fails.
        return ViewDataBinding.<ViewTransactionDetailsBinding>inflateInternal(inflater, R.layout.view_transaction_details, root, attachToRoot, component);
    }
}
