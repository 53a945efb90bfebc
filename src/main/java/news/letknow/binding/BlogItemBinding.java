package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a blog item with title, subtitle, detail, label and value texts, two icons and
 * two included WalletInfoBinding blocks.
 */
public abstract class BlogItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final WalletInfoBinding firstInfo;
    public final WalletInfoBinding secondInfo;
    public final TextView detailText;
    public final AppCompatImageView iconView;
    public final TextView labelText;
    public final TextView valueText;
    public final AppCompatImageView arrowIcon;
    

    protected BlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, WalletInfoBinding firstInfo
        , WalletInfoBinding secondInfo, TextView detailText, AppCompatImageView iconView
        , TextView labelText, TextView valueText, AppCompatImageView arrowIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstInfo = firstInfo;
        // Both info blocks are registered as contained bindings, which ties their lifecycle and
        // rebinds to this one. The plain views are not registered.
        setContainedBinding(this.firstInfo);
        this.secondInfo = secondInfo;
        setContainedBinding(this.secondInfo);
        this.detailText = detailText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
    
    }


}
