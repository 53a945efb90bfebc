/*
 * Abstract binding for a readers list screen. It exposes the action button, the two empty-state
 * views, the readers RecyclerView and its SwipeRefreshLayout, and holds the
 * ReaderSettingsViewModel that the subclass binds to them. The constructor stores each view it
 * receives unchanged.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;

public abstract class ReadersListBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView noItemView;
    @NonNull
    public final FrameLayout noSearchItemView;
    @NonNull
    public final RecyclerView requestsReaders;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Set through the subclass's setViewModel. It is read when bindings run and when the button or
     * the refresh gesture fires.
     */
    protected ReaderSettingsViewModel viewModel;
    /**
     * Views arrive in the parameter order declared here. Subclasses must match it, since the two
     * views typed FrameLayout and TextView would be easy to swap.
     */
    protected ReadersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, TextView noItemView, FrameLayout noSearchItemView
        , RecyclerView requestsReaders, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.noItemView = noItemView;
        this.noSearchItemView = noSearchItemView;
        this.requestsReaders = requestsReaders;
        this.swipeRefresh = swipeRefresh;
    }
}
