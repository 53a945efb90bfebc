/*
 * Abstract binding for the view_call_history_title layout that exposes its TextView as a public
 * field and offers static inflate helpers, which inflate the layout through ViewDataBinding and
 * return the binding typed as this class.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class CallHistoryTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    protected CallHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil, so callers need not
     * pass one.
     */
    public static CallHistoryTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but with an explicit component; when attachToRoot is true
     * the inflated view is added to root.
     */
    @Deprecated
    public static CallHistoryTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_call_history_title, root, attachToRoot, component);
    }
}
