/*
 * Keeps a PostsFragment list at the top when items arrive at the start.
 */
package news.letknow.blogs.feature.posts.compose;

import androidx.recyclerview.widget.RecyclerView;


class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    final PostsFragment fragment;

    ScrollToTopObserver(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserts further down leave the scroll position alone.
        if (positionStart == 0) {
            fragment.getBinding().recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }
}
