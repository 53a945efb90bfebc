/*
 * Binding for the blocked-contact view layout that exposes its action button. Callers create it
 * through inflate, which uses the default binding component unless one is passed.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public abstract class BlockedContactBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    protected BlockedContactBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Delegates to the four-argument form with the component from DataBindingUtil, so callers need
     * not supply one.
     */
    public static BlockedContactBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlockedContactBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // view_blocked_contact; attachToRoot decides whether the inflated view is added to root or
        // root only supplies layout parameters.
        return (BlockedContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_blocked_contact, root, attachToRoot, bindingComponent);
    }

}
