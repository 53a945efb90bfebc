/*
 * Concrete binding for the wallet payment layout. mapBindings fills a ten-slot array from nine
 * view ids. The nine mapped views go to the abstract parent, and slot 0 is kept as the root
 * LinearLayout. Nothing is bound from variables or expressions, so invalidateAll only sets a
 * pending flag and executeBindings only clears it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.wallets.view.PaymentValidationErrorView;
import news.letknow.wallets.view.WalletView;

public class WalletPaymentBindingImpl extends WalletPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow the order listed here. targetWallet takes slot 4 and sourceWallet
        // slot 7, the reverse of their order in the parent. The size 10 below adds slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.fiatAmount, 3);
        sViewsWithIds.put(R.id.targetWallet, 4);
        sViewsWithIds.put(R.id.invoiceMessageContainer, 5);
        sViewsWithIds.put(R.id.invoiceMessage, 6);
        sViewsWithIds.put(R.id.sourceWallet, 7);
        sViewsWithIds.put(R.id.validationError, 8);
        sViewsWithIds.put(R.id.next, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WalletPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with the parent's parameter order. For example, sourceWallet receives
     * slot 7 and targetWallet slot 4; both are WalletView, so a wrong slot would not fail the
     * cast.
     */
    private WalletPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (MaterialButton) bindings[9]
            , (WalletView) bindings[7]
            , (WalletView) bindings[4]
            , (Toolbar) bindings[1]
            , (PaymentValidationErrorView) bindings[8]
            );
        // The root comes from slot 0 and has its tag cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only bit 1 is used. The constructor's invalidateAll replaces this all-ones start value.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is what makes hasPendingBindings report false
        // afterwards.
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
        // Marks a rebind as pending, then lets the base class schedule executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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

}
