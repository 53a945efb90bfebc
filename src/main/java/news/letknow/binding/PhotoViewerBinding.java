/*
 * Concrete binding for a photo viewer screen: a toolbar and a zoomable PhotoView inside a root
 * LinearLayout. The constructor maps views by id via viewIds, passes the photo and toolbar to
 * PhotoViewToolbarBinding, and registers itself on the root. A dirty flag marks pending binding
 * work, which executeBindings clears without touching any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import news.letknow.R;

public class PhotoViewerBinding extends PhotoViewToolbarBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PhotoViewerBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root at slot 0, the toolbar at 1 and the view with id avatar at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i1) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private PhotoViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (the avatar id) goes first as the PhotoView and bindings[1] as the Toolbar,
        // matching the superclass parameter order rather than the index order.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[2]
            , (Toolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests a rebind after the views and root tag are in place.
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.avatar, 2);
    }

}
