/*
 * Binds the no-connection message layout and exposes its retry button, with no variables or
 * expressions. The inflate methods build view_no_internet_connection through the data binding
 * base; the constructors map the root and the retry button, keep them, link the root to this
 * binding and mark it dirty. The single dirty flag, guarded by the object's lock, is set by
 * invalidateAll and cleared by each pass, which does nothing else.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

/**
 * Binds the no-connection message and its retry button. It has no variables.
 */
public class NoInternetConnectionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The retry button is found by id and placed at index 1; the root fills index 0.
        sViewsWithIds.put(R.id.retryButton, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialButton retryButton;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public NoInternetConnectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the retry button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoInternetConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must read the same index the id was mapped to above, or the cast hands back the wrong
        // view.
        this.retryButton = (MaterialButton) bindings[1];
        // Stores this binding on the root so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_no_internet_connection into root, attaching it only when attachToRoot is
        // true, and returns the binding tied to the inflated view.
        return ViewDataBinding.<NoInternetConnectionBinding>inflateInternal(inflater, R.layout.view_no_internet_connection, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit covers the layout, so any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Copied and zeroed under the lock, so an invalidateAll from another thread is never
            // cleared before a pass has seen it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no expressions: a pass only clears the flags
    }
}
