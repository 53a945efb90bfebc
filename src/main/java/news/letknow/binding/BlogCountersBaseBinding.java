/*
 * Base for a blog statistics panel: three BlogCounterView fields, an icon and two action text
 * views, all fixed at construction, plus a BlogStatsViewModel slot. setViewModel is declared
 * abstract, so each concrete subclass supplies how a new model is stored and how a rebind is
 * scheduled.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.view.BlogCounterView;
import news.letknow.core.feature.blog.common.viewmodel.BlogStatsViewModel;
import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class BlogCountersBaseBinding extends ViewDataBinding {
    public final BlogCounterView blogCounter1;
    public final BlogCounterView blogCounter2;
    public final BlogCounterView blogCounter3;
    public final ImageView icon;
    public final VectorCompoundDrawableTextView action1;
    public final VectorCompoundDrawableTextView action2;
    protected BlogStatsViewModel mViewModel;

    protected BlogCountersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlogCounterView blogCounter1
        , BlogCounterView blogCounter2
        , BlogCounterView blogCounter3
        , ImageView icon
        , VectorCompoundDrawableTextView action1
        , VectorCompoundDrawableTextView action2
        ) {
        // The views arrive already cast by the subclass. This constructor only stores them, after
        // ViewDataBinding has been set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.blogCounter1 = blogCounter1;
        this.blogCounter2 = blogCounter2;
        this.blogCounter3 = blogCounter3;
        this.icon = icon;
        this.action1 = action1;
        this.action2 = action2;
    }
    public abstract void setViewModel(BlogStatsViewModel ViewModel);
}
