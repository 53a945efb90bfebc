/*
 * Concrete binding for the scribble screen layout. The public constructor maps a FrameLayout root
 * plus the ScribbleView and ScribbleHud found by id, and the private constructor passes those two
 * views to ScribbleBinding. No variables are bound, so the dirty flag only records that a rebind
 * was requested, and executeBindings clears it without changing any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.scribbles.ScribbleHud;
import news.letknow.scribbles.widget.ScribbleView;

public class ScribbleBinding2 extends ScribbleBinding {
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    
    private final FrameLayout root;

    public ScribbleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, and sViewsWithIds puts the scribble view at 1 and the hud at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ScribbleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the hud before the scribble view, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (ScribbleHud) bindings[2]
            , (ScribbleView) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scribble, 1);
        sViewsWithIds.put(R.id.hud, 2);
    }
}
