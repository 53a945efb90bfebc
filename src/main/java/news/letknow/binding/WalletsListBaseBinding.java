/*
 * Abstract binding exposing the wallets list, a no-connection view and an empty-wallets view as
 * public final fields, assigned once by a subclass constructor.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.view.NoWalletsView;

public abstract class WalletsListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView walletsList;

    @NonNull
    public final NoInternetConnectionView noInternetConnection;

    @NonNull
    public final NoWalletsView noWallets;

    /**
     * Subclasses pass the three views in this parameter order, whatever their slots are in the
     * mapped array.
     */
    protected WalletsListBaseBinding(Object parentComponent, View parentView
            , int localFieldCount
            , RecyclerView walletsList
            , NoInternetConnectionView noInternetConnection
            , NoWalletsView noWallets
    ) {
        super(parentComponent, parentView, localFieldCount);
        this.walletsList = walletsList;
        this.noInternetConnection = noInternetConnection;
        this.noWallets = noWallets;
    }
}
