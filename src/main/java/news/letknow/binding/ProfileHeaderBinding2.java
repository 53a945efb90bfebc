/*
 * Concrete binding for a profile header: an avatar, a container of display names with name and
 * nickname texts, and a no-information text under a root LinearLayout. It maps views by id through
 * viewIds, passes them to UserProfileHeaderBinding, and keeps a dirty flag for the binding
 * lifecycle. executeBindings clears the flag without updating views, onFieldChange never reports a
 * change, and setVariable accepts any id without storing it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;

public class ProfileHeaderBinding2 extends UserProfileHeaderBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root layout at 0 plus the five ids in viewIds at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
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

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order and parameter order match here; the three TextViews are told apart only by
        // position: name at 3, nickname at 4, noInformation at 5.
        super(bindingComponent, root, 0
            , (AvatarImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.avatar, 1);
        viewIds.put(R.id.displayNamesContainer, 2);
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.nickname, 4);
        viewIds.put(R.id.noInformation, 5);
    }

}
