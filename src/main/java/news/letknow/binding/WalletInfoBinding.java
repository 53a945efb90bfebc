/*
 * Declares a wallet-info row with an icon and two text values, title and subtitle. Subclasses
 * implement the setters, and only the subtitle has a getter.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletInfoBinding extends ViewDataBinding {

    public final ImageView icon;
    /**
     * Both strings are written only through the subclass setters.
     */
    protected String subtitle;
    protected String title;

    public abstract void setSubtitle(String str);
    public abstract void setTitle(String str);

    protected WalletInfoBinding(Object component, View root, int intValue, ImageView icon) {
        super(component, root, intValue);
        this.icon = icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
