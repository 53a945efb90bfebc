/*
 * Exposes the settings layout's rows and controls as public final fields: the language row with
 * its value text and arrow, the notifications row, a currency spinner, a PIN switch, and the
 * biometric row with its switch. It also holds a protected view-model reference for subclasses.
 * The constructor stores each view as given.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import news.letknow.wallets.feature.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    public final LinearLayout biometricRow;
    public final SwitchCompat biometricSwitch;
    public final AppCompatSpinner currencySpinner;
    public final LinearLayout notificationsRow;
    public final AppCompatImageView languageArrow;
    public final LinearLayout languageRow;
    public final TextView languageValue;
    public final SwitchCompat pinSwitch;
    /**
     * Only subclasses set or bind this; nothing here reads it.
     */
    protected SettingsViewModel viewModel;

    /**
     * Argument order differs from field order. It starts with the language row and ends with the
     * biometric switch, and subclasses must follow it.
     */
    protected SettingsBinding(Object component, View root, int intValue, LinearLayout languageRow, TextView languageValue, AppCompatImageView languageArrow, LinearLayout notificationsRow, AppCompatSpinner currencySpinner, SwitchCompat pinSwitch, LinearLayout biometricRow, SwitchCompat biometricSwitch) {
        super(component, root, intValue);
        this.languageRow = languageRow;
        this.languageValue = languageValue;
        this.languageArrow = languageArrow;
        this.notificationsRow = notificationsRow;
        this.currencySpinner = currencySpinner;
        this.pinSwitch = pinSwitch;
        this.biometricRow = biometricRow;
        this.biometricSwitch = biometricSwitch;
    }
}
