/*
 * Abstract binding for the bottom navigation badge layout. Subclasses keep the badge count in the
 * protected field through setBadgeCount. The static inflate methods build the concrete subclass
 * from R.layout.view_bottom_navigation_badge and cast it to this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class BottomNavBadgeBinding extends ViewDataBinding {
    // bindable fields
    protected int badgeCount;
    protected BottomNavBadgeBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setBadgeCount(int count);

    /**
     * Passes on DataBindingUtil's default component, which stays null unless the app has set one.
     */
    @NonNull
    public static BottomNavBadgeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomNavBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding mapped to that layout id.
        // The cast holds only while that id maps to a subclass of this class; otherwise it throws
        // ClassCastException.
        return (BottomNavBadgeBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.view_bottom_navigation_badge
                        , root, attachToRoot, bindingComponent);
    }
}
