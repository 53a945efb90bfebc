/*
 * Member-less marker interface, implemented by WalletsListViewModel.
 */
package news.letknow.wallets.feature.walletslist;

public interface WalletsListState {
}
