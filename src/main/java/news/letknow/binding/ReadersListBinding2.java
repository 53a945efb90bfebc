/*
 * Holds the views of a readers list screen for a subclass to fill in: the RecyclerView, an
 * empty-state TextView, the FrameLayout container and the SwipeRefreshLayout. The viewModel slot
 * holds an ApprovedReadersPresenter. Nothing in this class sets that slot or touches the views
 * beyond storing them.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.blogs.feature.readers.myreaders.presenter.ApprovedReadersPresenter;

public abstract class ReadersListBinding2 extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView emptyText;
    public final FrameLayout container;
    public final SwipeRefreshLayout refreshLayout;

    protected ApprovedReadersPresenter viewModel;

    protected ReadersListBinding2(Object bindingComponent, View root, int localFieldCount
            , RecyclerView list, TextView emptyText, FrameLayout container
            , SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
        this.container = container;
        this.refreshLayout = refreshLayout;
    }
}
