/*
 * Concrete binding for the transfer-amount layout. It looks up the five child views by id through
 * viewIds, passes them to TransferAmountBaseBinding and registers itself on the root LinearLayout.
 * A dirty flag, -1 at creation and 1 after invalidateAll, marks pending work; executeBindings
 * resets it to 0 and writes nothing, and setVariable reports every id as set.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.wallets.view.PaymentValidationErrorView;
import news.letknow.wallets.view.TransactionAmountView;
import news.letknow.wallets.view.WalletView;

public class TransferAmountBinding extends TransferAmountBaseBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TransferAmountBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root at 0, sourceWallet 1, targetWallet 2, amount 3, validationError 4, next 5.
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

    private TransferAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to the superclass order: amount (3), next (5), sourceWallet (1),
        // targetWallet (2), validationError (4).
        super(bindingComponent, root, 0
            , (TransactionAmountView) bindings[3]
            , (MaterialButton) bindings[5]
            , (WalletView) bindings[1]
            , (WalletView) bindings[2]
            , (PaymentValidationErrorView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last so the views and root tag exist before requestRebind schedules a pass.
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sourceWallet, 1);
        viewIds.put(R.id.targetWallet, 2);
        viewIds.put(R.id.amount, 3);
        viewIds.put(R.id.validationError, 4);
        viewIds.put(R.id.next, 5);
    }

}
