/*
 * Maps the profile-editing layout onto EditProfileBinding's view fields without binding any data.
 * It has no observable slots and no variables, so executeBindings only clears the dirty flags and
 * onFieldChange ignores every change. The constructor maps the views by index, clears the root's
 * tag and runs invalidateAll, leaving a pass that updates nothing.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import news.letknow.R;
import news.letknow.view.AvatarImageView;

public class EditProfileFormBinding extends EditProfileBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every mapped view is found by resource id; index 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changeAvatar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.firstName, 3);
        sViewsWithIds.put(R.id.lastName, 4);
        sViewsWithIds.put(R.id.bio, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    // views
    private final ScrollView rootScroll;

    public EditProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-element array: one slot for each id above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private EditProfileFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are zero observable slots. Array indices are reordered to the parent's parameter
        // order; for example, bio at index 5 is passed second.
        super(bindingComponent, root, 0
                , (AvatarImageView) bindings[2]
                , (TextInputEditText) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
