/*
 * Abstract binding for the shared media header layout. Subclasses keep the header text in the
 * protected field through setHeaderText. The static inflate methods build the concrete subclass
 * from R.layout.conversation_shared_media_header and cast it to this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class SharedMediaHeaderBinding extends ViewDataBinding {
    // bindable fields
    protected String headerText;
    protected SharedMediaHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setHeaderText(String content);

    /**
     * Delegates with DataBindingUtil's default component, which stays null unless the app sets
     * one.
     */
    @NonNull
    public static SharedMediaHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SharedMediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while that layout id maps to a subclass of this class. A mismatch
        // throws ClassCastException.
        return (SharedMediaHeaderBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.conversation_shared_media_header
                        , root, attachToRoot, bindingComponent);
    }
}
