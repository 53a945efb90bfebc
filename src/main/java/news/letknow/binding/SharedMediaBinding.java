/*
 * Gives the shared media screen's toolbar, tab strip and BlogsViewPager as final fields. It
 * inflates activity_shared_media into the library's concrete binding for that layout. The short
 * inflate adds the default component and forwards to the deprecated long form, which performs the
 * actual inflation.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import news.letknow.R;
import news.letknow.blogs.view.BlogsViewPager;

/**
 * Base of the blog's shared media screen: toolbar, tabs and the pager of the media tabs.
 */
public abstract class SharedMediaBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BlogsViewPager viewPager;

    /**
     * A subclass supplies the toolbar, then the tabs, then the pager, and they are fixed from then
     * on.
     */
    protected SharedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TabLayout tabLayout, BlogsViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The caller chooses the parent and whether to attach, and the default binding component is
     * filled in.
     */
    @NonNull
    public static SharedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_shared_media and returns its binding, typed
        // as this base through the generic call.
        return ViewDataBinding.<SharedMediaBinding>inflateInternal(inflater, R.layout.activity_shared_media, root, attachToRoot, component);
    }
}
