/*
 * Binds the wallet settings layout to the SettingsBinding3 fields: a LinearLayout root with a name
 * length counter, a wallet name field, a currency container with its spinner, and a shared-wallet
 * switch. mapBindings fills six slots, with slot 0 for the root and slots 1 to 5 from the id
 * table. The private constructor casts them in the parent's parameter order: spinner, container,
 * switch, edit text, counter. No variables or observed fields exist, so the dirty flags only
 * record whether the first rebind is pending.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class WalletSettingsBinding extends SettingsBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walletNameLengthCounter, 1);
        sViewsWithIds.put(R.id.walletName, 2);
        sViewsWithIds.put(R.id.currencyContainer, 3);
        sViewsWithIds.put(R.id.currency, 4);
        sViewsWithIds.put(R.id.sharedWallet, 5);
    }

    /**
     * Begins with all bits set, so hasPendingBindings is true even before invalidateAll in the
     * constructor lowers the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public WalletSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private WalletSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatSpinner) bindings[4],
                (LinearLayout) bindings[3], (SwitchCompat) bindings[5], (AppCompatEditText) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // There are no observed fields, so every change notification returns false and never
        // schedules a rebind.
        switch (localFieldId) {
            default:
                return false;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
