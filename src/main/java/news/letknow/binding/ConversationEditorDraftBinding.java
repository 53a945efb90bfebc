/*
 * Holds the view references for the conversation editor draft layout: an avatar button, a text
 * view with vector compound drawables, a location view and a thumbnails view. Callers get an
 * instance through inflate, which hands the layout resource to the data binding runtime and casts
 * the result, so the object returned is whatever binding that runtime creates for the layout.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.VectorCompoundDrawableTextView;
import news.letknow.view.draft.ConversationEditorDraftLocationView;
import news.letknow.view.draft.ConversationEditorDraftThumbnailsView;

public abstract class ConversationEditorDraftBinding extends ViewDataBinding {
    public final AppCompatImageButton avatarButton;
    public final VectorCompoundDrawableTextView drawableTextView;
    public final ConversationEditorDraftLocationView locationView;
    public final ConversationEditorDraftThumbnailsView thumbnailsView;

    /**
     * The four view arguments are stored as public final fields, and the first three arguments go
     * to ViewDataBinding unchanged.
     */
    protected ConversationEditorDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageButton avatarButton, ConversationEditorDraftLocationView locationView,
                                             ConversationEditorDraftThumbnailsView thumbnailsView,
                                             VectorCompoundDrawableTextView drawableTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarButton = avatarButton;
        this.locationView = locationView;
        this.thumbnailsView = thumbnailsView;
        this.drawableTextView = drawableTextView;
    }

    public static ConversationEditorDraftBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root,
                                                         boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil, which stays null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationEditorDraftBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root,
                                                         boolean attachToRoot,
                                                         Object component) {
        // When attachToRoot is true the inflated layout is added to root; the cast expects the
        // runtime to map view_conversation_editor_draft to a subclass of this type.
        return (ConversationEditorDraftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_conversation_editor_draft, root, attachToRoot, component);
    }
}
