/*
 * Holds the views of the conversation attachments panel layout: six image buttons and two spacers.
 * The protected constructor assigns each one once, and each is exposed as a public final field.
 * Callers get an instance through inflate, which passes the layout resource to the data binding
 * library and casts the binding it returns; that binding is a subclass that calls the protected
 * constructor.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class AttachmentsPanelBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton firstAttachButton;
    public final ImageButton secondAttachButton;
    public final ImageButton thirdAttachButton;
    public final ImageButton fourthAttachButton;
    public final ImageButton fifthAttachButton;
    public final ImageButton sixthAttachButton;
    public final Space firstSpace;
    public final Space secondSpace;

    /**
     * The base constructor receives the binding component, the root view and the number of
     * observed local fields before any view field is set, because Java requires the super call to
     * come first.
     */
    protected AttachmentsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton firstAttachButton
            , ImageButton secondAttachButton
            , ImageButton thirdAttachButton
            , ImageButton fourthAttachButton
            , ImageButton fifthAttachButton
            , ImageButton sixthAttachButton
            , Space firstSpace
            , Space secondSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAttachButton = firstAttachButton;
        this.secondAttachButton = secondAttachButton;
        this.thirdAttachButton = thirdAttachButton;
        this.fourthAttachButton = fourthAttachButton;
        this.fifthAttachButton = fifthAttachButton;
        this.sixthAttachButton = sixthAttachButton;
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
    }

    /**
     * Uses the library's default binding component, so the result is the same as calling the
     * four-argument form with DataBindingUtil.getDefaultComponent().
     */
    public static AttachmentsPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttachmentsPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. The cast holds because
        // inflateInternal builds the binding for this layout resource.
        return ((AttachmentsPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_conversation_attachments_panel, root, attachToRoot, bindingComponent));
    }

}
