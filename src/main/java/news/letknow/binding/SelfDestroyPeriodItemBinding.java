/*
 * Defines a list row made of a radio button and two bindable values, checked and text. Subclasses
 * must implement both setters. The static inflate methods inflate the self-destroy period item
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class SelfDestroyPeriodItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;
    /**
     * Written by the subclass setters and read during its bind pass.
     */
    protected boolean checked;
    protected String text;

    public abstract void setChecked(boolean value);
    public abstract void setText(String str);

    protected SelfDestroyPeriodItemBinding(Object component, View root, int intValue, RadioButton radioButton) {
        super(component, root, intValue);
        this.radioButton = radioButton;
    }

    public static SelfDestroyPeriodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, then delegates to the overload
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelfDestroyPeriodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: when true, the row is added to root immediately.
        return (SelfDestroyPeriodItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_self_destroyed_messages_periods_item, root, attachToRoot, component);
    }
}
