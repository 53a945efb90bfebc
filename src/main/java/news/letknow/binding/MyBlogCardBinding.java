/*
 * Gives a subclass the CardView of a blog card and a slot for the BlogEditViewModel it displays.
 * The constructor only stores the card after ViewDataBinding setup.
 */
package news.letknow.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;

public abstract class MyBlogCardBinding extends ViewDataBinding {

    public final CardView cardView;

    protected BlogEditViewModel viewModel;

    protected MyBlogCardBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
