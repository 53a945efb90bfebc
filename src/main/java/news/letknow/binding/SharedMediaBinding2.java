/*
 * Abstract binding for a shared-media list screen. The constructor forwards the component, root
 * and observable-slot count to ViewDataBinding, then keeps the empty-state text, swipe-refresh
 * layout and list in public final fields. The VideosViewModel is held in a protected field that
 * SharedMediaListBinding's setViewModel assigns.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.blogs.feature.sharedmedia.viewmodel.VideosViewModel;

public abstract class SharedMediaBinding2 extends ViewDataBinding {

    protected VideosViewModel viewModel;
    public final TextView emptyText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    protected SharedMediaBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

}
