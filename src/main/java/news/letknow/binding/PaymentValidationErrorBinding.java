/*
 * Exposes the title and explanation text views of the view_payment_validation_error layout. Its
 * static inflate methods create the binding for that layout under an optional parent.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class PaymentValidationErrorBinding extends ViewDataBinding {
    public final TextView explanation;
    public final TextView title;

    protected PaymentValidationErrorBinding(Object component, View root, int localFieldCount, TextView explanation, TextView title) {
        super(component, root, localFieldCount);
        this.explanation = explanation;
        this.title = title;
    }

    /**
     * Delegates with the default DataBindingComponent. When attachToRoot is true, the inflated
     * view is added to root; otherwise root only supplies layout parameters.
     */
    public static PaymentValidationErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentValidationErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PaymentValidationErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_validation_error, root, attachToRoot, component);
    }
}
