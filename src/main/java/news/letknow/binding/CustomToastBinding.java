/*
 * Defines the contract for the custom toast layout. It has a drawable variable and a text
 * variable, which subclasses store and push to the views through the abstract setters. The inflate
 * helpers build the binding from R.layout.custom_toast.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class CustomToastBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected Drawable drawable;
    protected String text;

    protected CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // variable setters
    public abstract void setDrawable(Drawable drawable);
    /**
     * CustomToastBindingImpl stores each value in its protected field, sets that value's dirty bit
     * and schedules a rebind.
     */
    public abstract void setText(String text);

    public static CustomToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((CustomToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_toast, root, attachToRoot, bindingComponent));
    }

}
