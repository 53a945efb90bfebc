package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a profile screen under a toolbar: the notification switch and the content shown once the user may see it.
 */
public abstract class ButtonToolbarBinding extends ViewDataBinding {
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final SwitchCompat switchEnabled;
    @NonNull
    public final Toolbar toolbar;

    protected ButtonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentLayout
        , View divider
        , SwitchCompat switchEnabled
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.switchEnabled = switchEnabled;
        this.toolbar = toolbar;
    }
}
