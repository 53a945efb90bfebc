package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the wallet info tile included in the wallet screen's app bar; it is reached through its root only.
 */
public abstract class WalletItemBinding2 extends ViewDataBinding {

    protected WalletItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
