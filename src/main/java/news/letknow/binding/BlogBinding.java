/*
 * Abstract base for a blog screen binding. The constructor hands the binding component, root view
 * and observable-slot count to ViewDataBinding, then keeps the passed views in public final
 * fields. A subclass that maps the layout fills these fields once, and they never change
 * afterwards. The view model is held in a protected field for a subclass to set.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.posts.detail.PostViewModel;
import news.letknow.blogs.view.PostView;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class BlogBinding extends ViewDataBinding {

    /**
     * Left null by this class; only a subclass or code in this package can assign it.
     */
    protected PostViewModel viewModel;
    public final VectorCompoundDrawableTextView privateMessage;
    public final FrameLayout container;
    public final RecyclerView postsList;
    public final NoInternetConnectionView noInternet;
    public final PostView postView;
    public final NestedScrollView scrollContainer;
    public final Toolbar toolbar;

    protected BlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VectorCompoundDrawableTextView privateMessage, FrameLayout container, RecyclerView postsList,
            NoInternetConnectionView noInternet, PostView postView, NestedScrollView scrollContainer,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privateMessage = privateMessage;
        this.container = container;
        this.postsList = postsList;
        this.noInternet = noInternet;
        this.postView = postView;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

}
