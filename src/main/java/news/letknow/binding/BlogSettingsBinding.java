/*
 * Connects a two-row bottom menu to a BlogOptionsViewModel through a dirty-bit cycle. Setters and
 * invalidateAll set bits under the object lock, requestRebind schedules executeBindings, and
 * executeBindings takes the bits and clears them. Only bit 0x2, which invalidateAll sets, does any
 * work: it attaches the two click handlers. Bit 0x1 from setBlog leads to no view change.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;
import news.letknow.generated.callback.ClickHandler;

/**
 * Binding for the blog bottom menu with two clickable rows. ClickHandler ids 1 and 2 route their
 * clicks to the BlogOptionsViewModel held in blog.
 */
public class BlogSettingsBinding extends MyBlogBottomMenuBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views looked up by id to slots 3 to 5 of the bindings array. Slots 0 to 2
        // hold the menu layout and the two clickable rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_blog_settings, 3);
        sViewsWithIds.put(R.id.txt_blog_settings, 4);
        sViewsWithIds.put(R.id.img_copy_link, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mBlogSettingsCallback;
    private final android.view.View.OnClickListener mCopyLinkCallback;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blog
        flag 1 (0x2L): null
    flag mapping end*/

    public BlogSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the size of the array that mapBindings fills, one slot for each index 0
        // to 5 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 (the blog) is accepted. Any other id changes nothing and returns
        // false.
        if (15 == variableId) {
            setBlog((BlogOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setBlog(BlogOptionsViewModel Blog) {
        this.blog = Blog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about variable 15 before the rebind is queued.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlogOptionsViewModel Blog = this.blog;
        // Click listeners are set only on a full rebind (0x2). A new blog needs no new listener,
        // because onClick reads blog at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstItem.setOnClickListener(mBlogSettingsCallback);
            this.secondItem.setOnClickListener(mCopyLinkCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits rather than ORing them, which drops any pending 0x1. Nothing is
            // lost, because executeBindings only tests 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // blog is read when the click happens, so clicks that arrive before a blog is set do
        // nothing.
        BlogOptionsViewModel Blog = blog;
        boolean BlogNotNull = (Blog) != (null);
        if (BlogNotNull) {
            // Id 1 comes from mBlogSettingsCallback and id 2 from mCopyLinkCallback. Any other id
            // falls through with no action.
            switch(callbackId) {
                case 1: {
                    Blog.openPosts();
                    break;
                }
                case 2: {
                    Blog.copyLink();
                    break;
                }
            }
        }
    }

    private BlogSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5]
            , (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties the root
        // view to this binding.
        this.menuLayout.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        setRootTag(root);
        // listeners
        mBlogSettingsCallback = new ClickHandler(this, 1);
        mCopyLinkCallback = new ClickHandler(this, 2);
        // Runs last, after both ClickHandlers are assigned, so the first executeBindings pass sees
        // bit 0x2 and attaches non-null listeners.
        invalidateAll();
    }
}
