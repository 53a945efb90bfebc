/*
 * Declares the view fields of a bottom menu with a title, a menu layout and two icon items, plus
 * an abstract setter for a BlogOptionsViewModel that a concrete subclass implements. The static
 * inflate methods inflate the my_blog_bottom_menu layout without a parent and cast the resulting
 * binding to this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;

public abstract class MyBlogBottomMenuBinding extends ViewDataBinding {
    protected BlogOptionsViewModel blog;
    public final LinearLayout firstItem;
    public final ImageView firstIcon;
    public final LinearLayout menuLayout;
    public final LinearLayout secondItem;
    public final ImageView secondIcon;
    public final TextView titleText;

    protected MyBlogBottomMenuBinding(Object component, View root, int localFieldCount, LinearLayout menuLayout, ImageView firstIcon, ImageView secondIcon, LinearLayout firstItem, LinearLayout secondItem, TextView titleText) {
        super(component, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleText = titleText;
    }

    public static MyBlogBottomMenuBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null when none
        // has been registered.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyBlogBottomMenuBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (MyBlogBottomMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_blog_bottom_menu, null, false, component);
    }

    public abstract void setBlog(BlogOptionsViewModel blog);
}
