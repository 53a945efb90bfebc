/*
 * Binds the two password fields of the reset screen to a ForgotPasswordViewModel in both
 * directions. Setting the view model or invalidating sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes the model's
 * password and its repeat into the two inputs. On a full rebind it also installs the two inverse
 * listeners as text watchers. Bit 0x1 means the view model changed and bit 0x2 means everything is
 * stale, so text is written on either bit but watchers only on 0x2.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.R;
import news.letknow.wallets.feature.authorization.forgotpassword.ForgotPasswordViewModel;

/**
 * Binds the reset-password screen. The password and its repeat are two-way bound to the view
 * model.
 */
public class ForgotPasswordBindingImpl extends ForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array; slot 0 is the root, so
        // these run from 1 to 8.
        sViewsWithIds.put(R.id.passwordLayout, 1);
        sViewsWithIds.put(R.id.passwordInput, 2);
        sViewsWithIds.put(R.id.matchResultIcon1, 3);
        sViewsWithIds.put(R.id.passwordLayoutConfirm, 4);
        sViewsWithIds.put(R.id.passwordInputConfirm, 5);
        sViewsWithIds.put(R.id.matchResultIcon2, 6);
        sViewsWithIds.put(R.id.passwordDescription, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // inverse binding listeners, installed on a full rebind
    private InverseBindingListener passwordInputTextAttrChanged = new ForgotPasswordEmailWatcher(this);
    private InverseBindingListener passwordInputConfirmTextAttrChanged = new ForgotPasswordCodeWatcher(this);
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the layout declares there; a layout with another view
        // type at one of these ids fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[7]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (AppCompatButton) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from the view; invalidateAll then queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, since 0x2 alone already makes executeBindings
            // write both texts and install both watchers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings zeroes the flags, so this is false
            // right after a pass until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the viewModel variable.
        if (15 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted, and the
            // next pass then writes null text to both inputs.
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is added, so the pass rewrites the texts but leaves the watchers that
            // are already installed alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 15 are told before the rebind that applies the new model is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters use, so a change arriving during
            // the pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassword = null;
        String viewModelPasswordConfirm = null;
        ForgotPasswordViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model both strings stay null and the inputs get null text.
            if (viewModel != null) {
                // read viewModel.password and viewModel.passwordConfirm
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordConfirm = viewModel.getPasswordConfirm();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.passwordInputConfirm, viewModelPasswordConfirm);
        }
        // The watchers read the view model when they fire, so they are installed once.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInputConfirm, null, null, null, passwordInputConfirmTextAttrChanged);
        }
    }
}
