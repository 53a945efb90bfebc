/*
 * Scrolls the result list back to its first row whenever items are inserted at position 0; inserts
 * further down, such as a page appended at position 20, leave the scroll position alone.
 */
package news.letknow.blogs.feature.search.results;

import androidx.recyclerview.widget.RecyclerView;

class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    final SearchResultsFragment fragment;

    ScrollToTopObserver(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        boolean itemAddedToTop = positionStart == 0;
        if (itemAddedToTop) {
            fragment.getRecyclerView().getLayoutManager().scrollToPosition(0);
        }
    }
}
