/*
 * Concrete binding for a banner offering a return to a call: a text and a return-to-call button in
 * a root LinearLayout, passed to ActiveGroupVideoCallBinding after lookup by id. It tags the root
 * with itself and tracks pending work with a dirty flag that invalidateAll sets and
 * executeBindings clears without writing to views.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class ReturnToCallBinding extends ActiveGroupVideoCallBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ReturnToCallBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0, text at 1, returnToCall at 2.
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
        // Runs outside the lock; it schedules executeBindings, which resets the flag to 0.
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

    private ReturnToCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at slot 2 is passed before the text at slot 1 to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text, 1);
        viewIds.put(R.id.returnToCall, 2);
    }

}
