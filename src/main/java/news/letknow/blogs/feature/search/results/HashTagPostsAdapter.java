/*
 * Post action handler for search results whose comment action opens a hashtag search in
 * SearchActivity with the string it receives; all other behaviour is inherited from
 * PostActionHandler.
 */
package news.letknow.blogs.feature.search.results;

import androidx.fragment.app.FragmentManager;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.core.base.fragment.BaseFragment;

class HashTagPostsAdapter extends PostActionHandler {

    /**
     * Kept only to reach the hosting activity; the cast in showComment needs that host to be a
     * SearchActivity.
     */
    final PostSearchFragment fragment;

    HashTagPostsAdapter(PostSearchFragment fragment, BaseFragment fragment_, FragmentManager fragmentManager, FragmentManager childFragmentManager, BaseView view, DeleteListener deleteListener, PinListener pinListener) {
        super(fragment_, fragmentManager, childFragmentManager, view, deleteListener, pinListener);
        this.fragment = fragment;
    }

    @Override
    public void showComment(String postId) {
        ((SearchActivity)fragment.getActivity()).openHashTagSearch(postId);
    }

}
