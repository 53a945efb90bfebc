/*
 * Concrete binding for the wallets list layout. The constructor maps fourteen slots by id through
 * viewIds, passes them to WalletsListBinding2 with the CoordinatorLayout root as parentLayout, and
 * tags the root with this binding. Its one variable is the view model, accepted by setVariable
 * under id 15 and stored by setViewModel. A dirty flag tracks pending work; executeBindings only
 * clears it, so the model is never read here.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.R;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.feature.walletslist.WalletsListViewModel;
import news.letknow.wallets.view.NoWalletsView;
import news.letknow.wallets.view.SwitchDescriptionView;

public class WalletsListFragmentBinding extends WalletsListBinding2  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;

    public WalletsListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the thirteen ids in viewIds at 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; hasPendingBindings treats any nonzero value as pending, so the
            // exact bit does not change behaviour in this class.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i1) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and drops to false only for ids other than 15, so the caller learns whether
        // this binding knew the variable: id 15 returns true and stores the model.
        boolean variableSet = true;
        // 15 is the generated variable id of the view model
        if (15 == variableId) {
            setViewModel((WalletsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field; it neither sets a dirty bit nor requests a rebind.
     */
    public void setViewModel(WalletsListViewModel viewModel) {

        this.mViewModel = viewModel;
    }

    private WalletsListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (SwitchDescriptionView) bindings[3]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (NoInternetConnectionView) bindings[7]
            , (NoWalletsView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
        );
        // The root is not stored in a field of this class; parentLayout is bindings[0], so its tag
        // is cleared through the inherited field.
        this.parentLayout.setTag(null);

        setRootTag(root);
        // Runs after the tags are set, leaving the flag at 2 and a rebind scheduled.
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.fwl_test_mode, 3);
        viewIds.put(R.id.noWallets, 4);
        viewIds.put(R.id.fwl_empty_view, 5);
        viewIds.put(R.id.fwl_wallets_list, 6);
        viewIds.put(R.id.noInternetConnection, 7);
        viewIds.put(R.id.latestTransactions, 8);
        viewIds.put(R.id.latestTransactionsHeader, 9);
        viewIds.put(R.id.latestTransactionsHeaderArrow, 10);
        viewIds.put(R.id.bswt_no_transactions_text, 11);
        viewIds.put(R.id.bswt_actions, 12);
        viewIds.put(R.id.bswt_show_more_transactions, 13);
    }

}
