/*
 * Connects the conversation draft layout to its four views and tracks a single dirty flag.
 * mapBindings fills five slots, the root and one per id listed in the static block, and the
 * constructor casts the four non-root slots to their view types and hands them to the base class.
 * The root LinearLayout stays here. With no variables or observed fields, a binding pass only
 * resets the flag raised by invalidateAll.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.VectorCompoundDrawableTextView;
import news.letknow.view.draft.ConversationEditorDraftLocationView;
import news.letknow.view.draft.ConversationEditorDraftThumbnailsView;

/**
 * Binds the conversation draft panel: avatar button, location, thumbnails and text. It has no variables.
 */
public class ViewConversationEditorDraftBinding extends ConversationEditorDraftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view with that id lands in: avatar button 1, location 2,
        // thumbnails 3, text 4. Adding a view means a new slot number and a larger count below.
        sViewsWithIds.put(R.id.avatarButton, 1);
        sViewsWithIds.put(R.id.locationView, 2);
        sViewsWithIds.put(R.id.thumbnailsView, 3);
        sViewsWithIds.put(R.id.drawableTextView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public ViewConversationEditorDraftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewConversationEditorDraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order 1 to 4, matching the base constructor. For example, bindings[2]
        // is the view with id locationView, cast to ConversationEditorDraftLocationView. A layout
        // that gives that id to another view type fails this cast.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (ConversationEditorDraftLocationView) bindings[2]
            , (ConversationEditorDraftThumbnailsView) bindings[3]
            , (VectorCompoundDrawableTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapping, so the view keeps no leftover tag
        // once it sits in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the whole layout, so writing 1 also replaces the starting value of
            // -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still owed: -1 before construction ends, 1 after
                // invalidateAll, 0 after executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // True for every id, with nothing stored, because the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since 0 local fields are passed to super, so this is
        // never asked to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the same lock as invalidateAll, so a bit set during the pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        // no expressions: a pass only clears the flags
    }
}
