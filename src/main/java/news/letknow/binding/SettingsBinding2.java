/*
 * Maps the settings screen layout onto SettingsBinding's view fields and accepts a
 * SettingsViewModel, but binds no data. executeBindings only clears mDirtyFlags, there are no
 * observable slots, and onFieldChange ignores every change. The view model is stored through
 * setVariable or setSettingsViewModel without marking anything dirty or requesting a rebind, so
 * storing it never triggers a pass. The constructor calls invalidateAll, which sets bit 0x2 and
 * schedules one pass that updates nothing.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import news.letknow.R;
import news.letknow.wallets.feature.settings.SettingsViewModel;

public class SettingsBinding2 extends SettingsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All eight views are found by resource id at indices 1 to 8; index 0 is the root
        // ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.testMode, 1);
        sViewsWithIds.put(R.id.fiatCurrency, 2);
        sViewsWithIds.put(R.id.fingerPrintAuth, 3);
        sViewsWithIds.put(R.id.enable2faContainer, 4);
        sViewsWithIds.put(R.id.enable2fa, 5);
        sViewsWithIds.put(R.id.enable2faArrow, 6);
        sViewsWithIds.put(R.id.changePassword, 7);
        sViewsWithIds.put(R.id.logout, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1;
    // views
    private final ScrollView rootScroll;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-element array: the eight ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not index order, so index 7
        // (changePassword) comes first and index 1 (testMode) comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[4]
                , (AppCompatSpinner) bindings[2]
                , (SwitchCompat) bindings[3]
                , (LinearLayout) bindings[8]
                , (SwitchCompat) bindings[1]
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only one handled. Its value is cast to SettingsViewModel, so another type
        // throws ClassCastException; other ids return false.
        if (15 == variableId) {
                setSettingsViewModel((news.letknow.wallets.feature.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

            /**
             * Only assigns the parent's field; it sets no dirty bit, sends no
             * notifyPropertyChanged and requests no rebind.
             */
            public void setSettingsViewModel(SettingsViewModel ViewModel) {
        	this.viewModel = ViewModel;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
