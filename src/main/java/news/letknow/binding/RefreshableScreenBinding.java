/*
 * Holds the views of a refreshable screen: the app bar, toolbar and title, a container with a
 * swipe-refresh layout, a no-connection view, a progress bar and an included empty-state binding.
 * It also holds a protected view-model reference for subclasses. The constructor stores each view
 * as given and registers the nested empty-state binding with this one.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class RefreshableScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final BlogCountersBaseBinding emptyState;
    public final NoInternetConnectionView noInternetView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final VectorCompoundDrawableTextView titleView;
    /**
     * Set and bound only by subclasses; this class neither reads nor writes it.
     */
    protected RefreshViewModel viewModel;

    protected RefreshableScreenBinding(Object component, View root, int intValue, FrameLayout container, SwipeRefreshLayout swipeRefresh, NoInternetConnectionView noInternetView, ProgressBar progressBar, BlogCountersBaseBinding emptyState, Toolbar toolbar, VectorCompoundDrawableTextView titleView, AppBarLayout appBar) {
        super(component, root, intValue);
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.noInternetView = noInternetView;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
        // Registers emptyState as contained by this binding, so the nested binding's rebind
        // requests are handled through this parent.
        setContainedBinding(this.emptyState);
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.appBar = appBar;
    }
}
