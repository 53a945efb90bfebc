/*
 * Concrete binding for a coordinator layout with an app bar, a toolbar and an action button, which
 * forwards button clicks to an ActionHandler. The constructor creates one ClickHandler with id 1
 * that calls back into onClick, and executeBindings attaches it to the button on a full rebind.
 * setViewModel, or setVariable with id 15, stores the handler and sets bit 0x1, but no view
 * changes for that bit because onClick reads the handler only when clicked.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.R;
import news.letknow.core.base.viewmodel.ActionHandler;
import news.letknow.generated.callback.ClickHandler;

public class ToolbarButtonBinding extends AppBarBinding2 implements ClickHandler.ClickCallback {
    
    private final CoordinatorLayout root;

    /**
     * Created once per binding and reused, so a rebind never allocates a new listener.
     */
    private final View.OnClickListener buttonClickListener;
    private long dirtyFlags = -1;
    

    public ToolbarButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the action button at 1 found by tag, and the app bar and
        // toolbar at 2 and 3 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[3]
            , (AppCompatButton) bindings[1]
            );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // actionButton is inherited and was set by the super call, so its tag can be cleared here.
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        if (15 == variableId) {
            setViewModel((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ActionHandler callbacks) {
        this.callbacks = callbacks;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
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
        ActionHandler callbacks = this.callbacks;

        // Only the full-rebind bit attaches the listener; a new handler needs no rebind because
        // onClick reads this.callbacks.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.buttonClickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean callbacksJavaLangObjectNull = false;
        ActionHandler callbacks = this.callbacks;
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {
            callbacks.onActionClicked();
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
}
