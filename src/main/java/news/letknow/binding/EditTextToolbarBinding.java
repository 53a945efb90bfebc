package news.letknow.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a list screen whose toolbar holds a text field that filters the list.
 */
public abstract class EditTextToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Toolbar toolbar;

    protected EditTextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputText
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.toolbar = toolbar;
    }
}
