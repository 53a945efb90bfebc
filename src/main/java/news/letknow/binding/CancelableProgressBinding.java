/*
 * Abstract view holder for the cancelable circular progress layout: it keeps the cancel button and
 * progress wheel, and its static inflate methods build an instance from
 * R.layout.view_cancelable_circular_progress.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pnikosis.materialishprogress.ProgressWheel;

import news.letknow.R;

public abstract class CancelableProgressBinding extends ViewDataBinding {

    public final ImageButton cancelButton;
    public final ProgressWheel progressWheel;

    protected CancelableProgressBinding(final Object o, final View view, final int n,
                                        final ImageButton cancelButton, final ProgressWheel progressWheel) {
        super(o, view, n);
        this.cancelButton = cancelButton;
        this.progressWheel = progressWheel;
    }

    /**
     * Delegates to the four-argument form, passing the process-wide default binding component from
     * DataBindingUtil.
     */
    public static CancelableProgressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelableProgressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // inflateInternal inflates the layout and attaches it to viewGroup when b is true; the
        // cast assumes the binding created for this layout is a CancelableProgressBinding.
        return (CancelableProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_cancelable_circular_progress, viewGroup, b, o);
    }

}
