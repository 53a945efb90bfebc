/*
 * Exposes the views of the conversation search controls layout as final fields that a concrete
 * subclass fills in: the content and controls layouts, previous and next buttons, counter text,
 * navigator layout and spacer. The static inflate methods create the binding from
 * view_conversation_contextual_search_controls. The three-argument form uses DataBindingUtil's
 * default component, and the four-argument form passes the given component to
 * ViewDataBinding.inflateInternal.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConversationControlsBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout controlsLayout;
    public final ImageButton previousButton;
    public final TextView counterText;
    public final LinearLayout navigatorLayout;
    public final ImageButton nextButton;
    public final Space spacer;

    protected ConversationControlsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout, LinearLayout controlsLayout, ImageButton previousButton
            , TextView counterText, LinearLayout navigatorLayout, ImageButton nextButton
            , Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.controlsLayout = controlsLayout;
        this.previousButton = previousButton;
        this.counterText = counterText;
        this.navigatorLayout = navigatorLayout;
        this.nextButton = nextButton;
        this.spacer = spacer;
    }

    public static ConversationControlsBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        // Callers without a binding component use this form. The default is whatever component was
        // registered with DataBindingUtil, and it can be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationControlsBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout yields a binding of another type.
        // attachToRoot behaves as it does in LayoutInflater.inflate.
        return (ConversationControlsBinding) ViewDataBinding
                .inflateInternal(inflater, news.letknow.R.layout.view_conversation_contextual_search_controls, root,
                        attachToRoot, component);
    }
}
