/*
 * Holds the settings layout's views: a container, a spinner, a status text, a switch and a title
 * edit field. The protected constructor assigns each one once, and each is exposed as a public
 * final field. It declares no variables and no inflate helpers, so a subclass must supply the
 * views.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsBinding3 extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;
    public final AppCompatSpinner spinner;
    public final TextView statusView;
    public final SwitchCompat switchView;
    public final AppCompatEditText titleEditText;

    /**
     * The parameter order differs from the field order: a subclass passes the spinner first and
     * the status view last.
     */
    protected SettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSpinner spinner
            , android.widget.LinearLayout container
            , androidx.appcompat.widget.SwitchCompat switchView
            , androidx.appcompat.widget.AppCompatEditText titleEditText
            , android.widget.TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.container = container;
        this.switchView = switchView;
        this.titleEditText = titleEditText;
        this.statusView = statusView;
    }

}
