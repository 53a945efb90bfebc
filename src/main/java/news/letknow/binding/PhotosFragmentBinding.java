/*
 * Exposes the photos tab's swipe-to-refresh container and its list as fixed fields. It inflates
 * the fragment_photo layout into whatever concrete binding the data binding library pairs with it.
 * The three-argument inflate only adds the app-wide default component and forwards to the
 * four-argument form, so both paths end in the same library call.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;

/**
 * Base of the shared photos tab: the refreshable grid of photos.
 */
public abstract class PhotosFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the views found in the inflated tree, and the base keeps them final, so
     * they cannot be swapped after construction.
     */
    protected PhotosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Passing null for root with attachToRoot false gives a detached tree that the caller adds to
     * a container later.
     */
    @NonNull
    public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_photo, attaching it to root only when
        // attachToRoot is true. It returns the library's binding for that layout, typed as this
        // base.
        return ViewDataBinding.<PhotosFragmentBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
    }
}
