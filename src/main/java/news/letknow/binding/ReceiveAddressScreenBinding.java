/*
 * Binds the receive-address layout to its parent's four view fields. The static table puts the
 * title container, the arrow, the QR code and the avatar at slots 1 to 4. mapBindings fills a
 * five-slot array from that table, with the linear-layout root kept at slot 0. The private
 * constructor passes the slots up in the parent's order and invalidates all. Since no variables
 * exist, the dirty flag is the only state a bind pass touches.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;
import news.letknow.view.SquareImageView;

public class ReceiveAddressScreenBinding extends ReceiveAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. The parent constructor takes the views in reverse,
        // avatar first.
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.titleArrow, 2);
        sViewsWithIds.put(R.id.qrCode, 3);
        sViewsWithIds.put(R.id.avatar, 4);
    }

    public ReceiveAddressScreenBinding(DataBindingComponent component, View root) {
        // The size of 5 is the root plus four mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requestRebind, so hasPendingBindings is already
            // true when the pass is queued.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ReceiveAddressScreenBinding(DataBindingComponent component, View root, Object[] views) {
        // Passes avatar 4, QR code 3, arrow 2 and container 1, matching the parent's parameter
        // order.
        super(component, root, 0, (AvatarImageView) views[4], (SquareImageView) views[3], (ImageView) views[2], (LinearLayout) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        // Clears the root's binding marker; setRootTag then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first frame runs a pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
