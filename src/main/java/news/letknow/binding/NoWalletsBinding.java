/*
 * Holds the text and the add wallet button of the empty wallet list as public final fields. The
 * static inflate methods create view_no_wallets through the data binding base, which builds the
 * subclass for that layout; its constructor passes the resolved views here, and they are stored as
 * given.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

/**
 * Base for the empty wallet list: the terms text and the add wallet button.
 */
public abstract class NoWalletsBinding extends ViewDataBinding {
    @NonNull
    public final TextView noWalletsText;
    @NonNull
    public final MaterialButton addWalletButton;

    /**
     * Receives views already resolved by the subclass, so this class only keeps the references.
     */
    protected NoWalletsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noWalletsText, MaterialButton addWalletButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noWalletsText = noWalletsText;
        this.addWalletButton = addWalletButton;
    }

    @NonNull
    public static NoWalletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoWalletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_no_wallets into root, attaching it only when attachToRoot is true, and
        // returns the binding tied to the new view.
        return ViewDataBinding.<NoWalletsBinding>inflateInternal(inflater, R.layout.view_no_wallets, root, attachToRoot, component);
    }
}
