/*
 * Base for option-menu bindings that exposes four VectorCompoundDrawableTextView entries, archive,
 * delete, mute and pin, as public final fields. A subclass constructor finds the views and passes
 * them here once, in this parameter order.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class OptionsBinding extends ViewDataBinding {
    public final VectorCompoundDrawableTextView archiveOption;
    public final VectorCompoundDrawableTextView deleteOption;
    public final VectorCompoundDrawableTextView muteOption;
    public final VectorCompoundDrawableTextView pinOption;

    protected OptionsBinding(Object component, View root, int localFieldCount, VectorCompoundDrawableTextView archiveOption, VectorCompoundDrawableTextView deleteOption, VectorCompoundDrawableTextView muteOption, VectorCompoundDrawableTextView pinOption) {
        super(component, root, localFieldCount);
        this.archiveOption = archiveOption;
        this.deleteOption = deleteOption;
        this.muteOption = muteOption;
        this.pinOption = pinOption;
    }
}
