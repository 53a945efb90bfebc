/*
 * Builds the transaction-history pager: page i is a TransactionsListFragment for the i-th
 * TransactionFilter constant, titled with the i-th string in TITLES. The page count is the number
 * of filter constants, so TITLES needs a string for each constant, in the order the enum declares
 * them.
 */
package news.letknow.wallets.feature.transactions.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import news.letknow.R;
import news.letknow.wallet.filter.TransactionFilter;
import news.letknow.wallets.feature.transactions.TransactionsListFragment;

/**
 * One page of the transaction history per filter, titled after it.
 */
public class TransactionPagerAdapter extends FragmentStatePagerAdapter {

    private static final TransactionFilter[] FILTERS = TransactionFilter.values();
    /**
     * Read by page position alongside FILTERS; with three entries, a fourth filter constant would
     * make getPageTitle throw ArrayIndexOutOfBoundsException at position 3.
     */
    private static final int[] TITLES = {
            R.string.transactions_filter_all,
            R.string.transactions_filter_incoming,
            R.string.transactions_filter_outgoing
    };

    private final Context context;

    public TransactionPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches the resumed state; the pages next to
        // it stay merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TransactionsListFragment.newInstance(FILTERS[position]);
    }

    @Override
    public int getCount() {
        return FILTERS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
