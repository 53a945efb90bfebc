/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
 * The CompoundButton adapters the bindings call: the checked state, one- and two-way.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** Static setters that bindings use on check boxes, switches and radio buttons. */
public class CompoundButtonBindingAdapter {

    /** Checks or unchecks view, only when that changes it (no listener hears a repeat). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Listens to view's checked state: each change goes to listener (may be null) and then to
     * attrChange, the two-way binding that writes it back (may be null).
     */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            }
        });
    }
}
