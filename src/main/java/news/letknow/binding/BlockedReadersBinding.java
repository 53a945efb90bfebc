/*
 * Declares the views of the blocked readers layout as public final fields that a concrete binding
 * supplies through the constructor: a refreshable list, a text view and a frame for the two empty
 * states, and an action button. The static inflate methods inflate fragment_blocked_readers
 * through the data binding library and return it typed as this base.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;

/**
 * Base of the blocked readers tab: the refreshable list, its two empty states and the action button.
 */
public abstract class BlockedReadersBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView blockedReaders;
    @NonNull
    public final TextView noItemView;
    /**
     * An empty state shown as a FrameLayout, separate from the plain text view above.
     */
    @NonNull
    public final FrameLayout noSearchItemView;
    @NonNull
    public final Button actionButton;

    protected BlockedReadersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefresh, RecyclerView blockedReaders, TextView noItemView, FrameLayout noSearchItemView, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.blockedReaders = blockedReaders;
        this.noItemView = noItemView;
        this.noSearchItemView = noSearchItemView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static BlockedReadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app, so callers pass only the inflater
        // and parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockedReadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library returns the concrete binding registered for fragment_blocked_readers, typed
        // as this base class.
        return ViewDataBinding.<BlockedReadersBinding>inflateInternal(inflater, R.layout.fragment_blocked_readers, root, attachToRoot, component);
    }
}
