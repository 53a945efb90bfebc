/*
 * Binds a wallet info layout: a LinearLayout root with fourteen id'd children, handed to
 * WalletBinding. The children are an icon, an avatar with its overlay, the wallet name, the
 * address, two wallet selection titles, the balance, the fiat balance and an arrow. The class
 * declares no variables and no expressions, so its binding cycle only sets and clears a dirty
 * flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;
import news.letknow.view.VectorCompoundDrawableTextView;

public class WalletInfoBinding2 extends WalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.avatarContainer, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.avatarOverlayContainer, 4);
        sViewsWithIds.put(R.id.avatarOverlayIcon, 5);
        sViewsWithIds.put(R.id.walletInfoContainer, 6);
        sViewsWithIds.put(R.id.walletName, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.selectSourceWalletTitle, 9);
        sViewsWithIds.put(R.id.selectTargetWalletTitle, 10);
        sViewsWithIds.put(R.id.balanceContainer, 11);
        sViewsWithIds.put(R.id.balance, 12);
        sViewsWithIds.put(R.id.fiatBalance, 13);
        // The fourteen ids take slots 1 to 14 and the root takes slot 0, so mapBindings is asked
        // for 15 entries; adding an id means raising that count as well.
        sViewsWithIds.put(R.id.arrow, 14);
    }

    private final LinearLayout mRootView;
    private long mDirtyFlags;

    public WalletInfoBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WalletInfoBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // WalletBinding takes the views in its own order, not slot order: slot 8 (address) is
        // passed first, slot 14 (arrow) second, and slot 1 (icon) tenth. Each cast must match the
        // view type in the layout, or construction fails.
        super(bindingComponent, root, 0, (TextView) bindings[8], (AppCompatImageView) bindings[14], (AvatarImageView) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[4], (AppCompatImageView) bindings[5], (TextView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[13], (AppCompatImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[6], (VectorCompoundDrawableTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's marker tag; setRootTag then records this binding on the root view.
        this.mRootView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
