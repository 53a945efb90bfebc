/*
 * Abstract binding for the conversation_shared_media_header_card layout. It holds a title string
 * for subclasses and offers static inflate helpers that return the binding typed as this class.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class SharedMediaHeaderBinding2 extends ViewDataBinding {

    /**
     * Set through the abstract setTitle, which each concrete subclass implements.
     */
    protected String title;

    protected SharedMediaHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }


    /**
     * Falls back to DataBindingUtil's default component.
     */
    public static SharedMediaHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedMediaHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.conversation_shared_media_header_card, root, attachToRoot, component);
    }

    /**
     * Concrete subclasses decide how the title reaches the layout.
     */
    public abstract void setTitle(String title);

}
