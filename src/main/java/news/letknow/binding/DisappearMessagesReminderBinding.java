/*
 * Abstract binding for the disappearing-messages reminder view. It exposes the description text
 * and the switch button as public fields. Its static inflate methods create the concrete binding
 * for the view_disappear_messages_reminder layout.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public abstract class DisappearMessagesReminderBinding extends ViewDataBinding {

    // views
    public final TextView descriptionView;
    public final MaterialButton switchButton;

    /**
     * Only stores the two views. The subclass locates them and passes them in.
     */
    protected DisappearMessagesReminderBinding(Object bindingComponent, View root, int localFieldCount,
                                          TextView descriptionView,
                                          MaterialButton switchButton) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.switchButton = switchButton;
    }

    /**
     * Uses the default binding component. Otherwise it is the same as the four-argument overload.
     */
    public static DisappearMessagesReminderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DisappearMessagesReminderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result of inflateInternal is cast to this type. If the layout were bound to another
        // binding class, this cast would throw a ClassCastException.
        return (DisappearMessagesReminderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_disappear_messages_reminder, root, attachToRoot, bindingComponent);
    }

}
