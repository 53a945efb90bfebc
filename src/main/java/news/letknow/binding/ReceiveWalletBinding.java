/*
 * Concrete binding for a receive-to-wallet screen showing a wallet, a QR code image, the wallet
 * address and a copy-to-clipboard control in a root LinearLayout. The constructor resolves these
 * by id through viewIds, hands them to WalletViewBinding and attaches itself to the root. A dirty
 * flag records pending binding work that executeBindings just clears.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.VectorCompoundDrawableTextView;
import news.letknow.wallets.view.WalletView;

public class ReceiveWalletBinding extends WalletViewBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ReceiveWalletBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: root at 0, then wallet, qrCode, walletAddress and copyToClipboard at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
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

    private ReceiveWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not index order: copyToClipboard (4) first, then
        // qrCode (2), wallet (1) and walletAddress (3); a cast whose type does not match the
        // view's class fails with ClassCastException.
        super(bindingComponent, root, 0
            , (VectorCompoundDrawableTextView) bindings[4]
            , (ImageView) bindings[2]
            , (WalletView) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last so the views and root tag exist before requestRebind schedules a pass.
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wallet, 1);
        viewIds.put(R.id.qrCode, 2);
        viewIds.put(R.id.walletAddress, 3);
        viewIds.put(R.id.copyToClipboard, 4);
    }

}
