/*
 * Keeps public final references to a frame container, a swipe-refresh layout, a toolbar and an
 * included WalletItemBinding2. A subclass constructor supplies all four.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final SwipeRefreshLayout swipeRefresh;
    public final WalletItemBinding2 includedToolbar;
    public final Toolbar toolbar;

    protected SwipeRefreshToolbarBinding(Object component, View root, int localFieldCount, FrameLayout container, SwipeRefreshLayout swipeRefresh, WalletItemBinding2 includedToolbar, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.includedToolbar = includedToolbar;
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding. The field must be assigned before this call.
        setContainedBinding(this.includedToolbar);
        this.toolbar = toolbar;
    }
}
