/*
 * Concrete binding for the conversation title layout. mapBindings locates the seven child views by
 * id into an eight-slot array. The constructor hands those views to the abstract parent and keeps
 * the root LinearLayout from slot 0. The layout binds no expressions, so the dirty flag only
 * records that a rebind was requested. executeBindings clears that flag without touching any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;
import news.letknow.view.emoji.EmojiTextView;

public class ConversationTitleBindingImpl extends ConversationTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so ids take slots 1 to 7 and the size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mutedIndicator, 3);
        sViewsWithIds.put(R.id.blockedIndicator, 4);
        sViewsWithIds.put(R.id.subtitleContainer, 5);
        sViewsWithIds.put(R.id.verifiedIndicator, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ConversationTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot numbers. For example,
     * blockedIndicator is slot 4 but the second view argument, and mutedIndicator is slot 3 but
     * the third.
     */
    private ConversationTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AvatarImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (EmojiTextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (EmojiTextView) bindings[2]
            , (ImageView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it to find the layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 1, the only
     * bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock so hasPendingBindings turns false. There are
        // no expressions to apply after that.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Marks a rebind as pending. requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    /**
     * The local field count passed to the parent is 0, so nothing is observed and no change
     * notification can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
