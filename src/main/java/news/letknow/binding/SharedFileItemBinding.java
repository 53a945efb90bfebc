/*
 * Exposes five views of the conversation_shared_file_item layout as final fields, which a subclass
 * fills once through the constructor. The layout is inflated through the library, and the concrete
 * binding it returns is cast to this type. The three-argument inflate supplies the default
 * component and delegates to the deprecated four-argument form.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.DocumentView;
import news.letknow.view.InterceptTouchLinearLayout;

/**
 * Views of a shared document row: the selection check box, the touch-taking content row with the
 * document and its download button, and the bottom spacer.
 */
public abstract class SharedFileItemBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotations; each is exactly what the subclass passed in.
     */
    public final Space bottomSpacer;
    public final CheckBox checkbox;
    public final InterceptTouchLinearLayout contentContainer;
    public final ImageButton downloadFile;
    public final DocumentView file;

    /**
     * The views arrive in alphabetical order of field name, and the body assigns them in that
     * order.
     */
    protected SharedFileItemBinding(Object bindingComponent, View root, int localFieldCount
        , Space bottomSpacer
        , CheckBox checkbox
        , InterceptTouchLinearLayout contentContainer
        , ImageButton downloadFile
        , DocumentView file
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSpacer = bottomSpacer;
        this.checkbox = checkbox;
        this.contentContainer = contentContainer;
        this.downloadFile = downloadFile;
        this.file = file;
    }

    /**
     * Inflates with the app-wide default binding component.
     */
    public static SharedFileItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Most callers can use this overload, which adds the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedFileItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The explicit cast requires the library to map conversation_shared_file_item to a
        // subclass of this type; otherwise it throws ClassCastException here.
        return (SharedFileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_shared_file_item, root, attachToRoot, bindingComponent);
    }
}
