/*
 * Abstract binding for one entry of the directories navigator. It holds a DirectoriesNavigatorItem
 * and inflates R.layout.view_directories_navigator_item. Callers set the item through setItem,
 * which a subclass implements, and can read it back with getItem.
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
import news.letknow.attachments.view.DirectoriesNavigatorView.DirectoriesNavigatorItem;

public abstract class NavigatorItemBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can read it when applying bindings. It is null until
     * setItem is called.
     */
    protected DirectoriesNavigatorItem item;
    protected NavigatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable DirectoriesNavigatorItem item);
    /**
     * Returns the item as last stored, without waiting for pending bindings. Until the next
     * rebind, it can differ from what the views show.
     */
    @Nullable
    public DirectoriesNavigatorItem getItem() {
        return item;
    }
    /**
     * Inflates with an explicit binding component. The overload below passes DataBindingUtil's
     * default component.
     */
    @NonNull
    @Deprecated
    public static NavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_directories_navigator_item, parent, attachToParent, component);
    }
    @NonNull
    public static NavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
