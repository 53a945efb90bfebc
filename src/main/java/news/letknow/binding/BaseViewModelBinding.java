/*
 * Base binding with no view fields. It only forwards construction to ViewDataBinding and keeps a
 * protected BlogRequestViewModel slot for subclasses to set and read.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    protected BlogRequestViewModel mViewModel;

    protected BaseViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
