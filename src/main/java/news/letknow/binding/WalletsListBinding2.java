/*
 * Abstract binding for the wallets list screen: an app bar with toolbar, a test-mode switch, empty
 * and no-wallets states, the wallets list, a no-internet view, and a latest-transactions section
 * with a header, arrow, actions list and texts. It exposes each view as a final field set from the
 * constructor and keeps a protected WalletsListViewModel reference for subclasses.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.feature.walletslist.WalletsListViewModel;
import news.letknow.wallets.view.NoWalletsView;
import news.letknow.wallets.view.SwitchDescriptionView;

public abstract class WalletsListBinding2 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final RecyclerView bswtActions;

    public final TextView bswtNoTransactionsText;

    public final TextView bswtShowMoreTransactions;

    public final TextView fwlEmptyView;

    public final SwitchDescriptionView fwlTestMode;

    public final RecyclerView fwlWalletsList;

    public final LinearLayout latestTransactions;

    public final LinearLayout latestTransactionsHeader;

    public final ImageView latestTransactionsHeaderArrow;

    public final NoInternetConnectionView noInternetConnection;

    public final NoWalletsView noWallets;

    public final CoordinatorLayout parentLayout;

    public final Toolbar toolbar;

    /**
     * Written by a subclass's setViewModel; nothing in this class reads it.
     */
    protected WalletsListViewModel mViewModel;

    protected WalletsListBinding2(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , RecyclerView bswtActions
        , TextView bswtNoTransactionsText
        , TextView bswtShowMoreTransactions
        , TextView fwlEmptyView
        , SwitchDescriptionView fwlTestMode
        , RecyclerView fwlWalletsList
        , LinearLayout latestTransactions
        , LinearLayout latestTransactionsHeader
        , ImageView latestTransactionsHeaderArrow
        , NoInternetConnectionView noInternetConnection
        , NoWalletsView noWallets
        , CoordinatorLayout parentLayout
        , Toolbar toolbar
    ) {
        // Parameters are ordered alphabetically by field name, and a subclass must supply each
        // view at its slot: the two RecyclerViews, three TextViews and two LinearLayouts could be
        // swapped without any compile or cast error.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bswtActions = bswtActions;
        this.bswtNoTransactionsText = bswtNoTransactionsText;
        this.bswtShowMoreTransactions = bswtShowMoreTransactions;
        this.fwlEmptyView = fwlEmptyView;
        this.fwlTestMode = fwlTestMode;
        this.fwlWalletsList = fwlWalletsList;
        this.latestTransactions = latestTransactions;
        this.latestTransactionsHeader = latestTransactionsHeader;
        this.latestTransactionsHeaderArrow = latestTransactionsHeaderArrow;
        this.noInternetConnection = noInternetConnection;
        this.noWallets = noWallets;
        this.parentLayout = parentLayout;
        this.toolbar = toolbar;
    }

}
