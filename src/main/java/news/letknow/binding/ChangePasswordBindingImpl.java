/*
 * Binds the change-password layout to a ChangePasswordViewModel. setViewModel or invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits,
 * attaches the click listener and text watchers on a full refresh, and writes the view model's
 * password strings into both inputs. When the submit button is clicked, onClick calls
 * changePassword with the two values the view model currently holds.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.R;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

public class ChangePasswordBindingImpl extends ChangePasswordBindingBase implements ClickHandler.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found by id to their slots 4 to 8 in the bindings array. Slot 0 is the root,
     * and slots 1 to 3 are the two inputs and the button, which are located by layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fcp_password_layout, 4);
        sViewsWithIds.put(R.id.fcp_match_result_icon_1, 5);
        sViewsWithIds.put(R.id.fcp_password_layout_confirm, 6);
        sViewsWithIds.put(R.id.fcp_match_result_icon_2, 7);
        sViewsWithIds.put(R.id.fcp_password_description, 8);
    }

    /**
     * Both listeners are created during field initialisation with this binding. They are attached
     * to the inputs only in executeBindings, on a pass where bit 2 is set.
     */
    private InverseBindingListener newPasswordWatcher = new PasswordTextWatcher(this);
    private InverseBindingListener confirmPasswordWatcher = new RepeatPasswordTextWatcher(this);
    /**
     * Bit 1 marks a new view model and bit 2 marks a full refresh. The value -1 lasts only until
     * the constructor calls invalidateAll, which replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private final View.OnClickListener clickListener;

    /**
     * The casts depend on the slot layout set up by mapBindings with 9 slots. For example,
     * bindings[3] is the submit button and bindings[4] is the layout with id fcp_password_layout.
     */
    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (TextView) bindings[8],
                (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[6]);
        // Clears the layout tags on the views that were found by tag, once they have been mapped.
        submitButton.setTag(null);
        passwordInput.setTag(null);
        passwordInputConfirm.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The handler is built with id 1. onClick ignores that id, so every click routed here
        // takes the same action.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 15 is accepted, which is also the id that setViewModel announces. Any
        // other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((ChangePasswordViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Trace: the constructor leaves 2, and setViewModel raises it to 3. The first pass then reads
     * the model, attaches the listener and watchers, and sets both texts. A later setViewModel
     * leaves only 1, so the pass refreshes the texts without reattaching anything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String confirmPassword = null;
        String newPassword = null;
        // The flags are copied and cleared under the lock. A setViewModel that arrives after this
        // point sets its bit again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {
            // With no view model, both strings stay null and those nulls are what gets written
            // into the two inputs.
            if (viewModel != null) {
                newPassword = viewModel.getPassword();
                confirmPassword = viewModel.getPasswordConfirm();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInputConfirm, null, null, null, confirmPasswordWatcher);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, newPassword);
            TextViewBindingAdapter.setText(this.passwordInputConfirm, confirmPassword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in. Because 2 also satisfies the mask 3, the next
            // pass still reloads the texts, so overwriting bit 1 loses nothing.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 1 only, so the next pass refreshes the texts but does not attach the listeners
     * again.
     */
    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the values the view model holds at click time, not text read from the inputs. A click
     * made while no view model is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.changePassword(viewModel.getPassword(),
                    viewModel.getPasswordConfirm());
        }
    }

}
