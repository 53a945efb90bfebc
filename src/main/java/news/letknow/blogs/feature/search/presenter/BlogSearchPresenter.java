/*
 * View model for blog search results that hands reading-state toggles, manual refreshes and the
 * full-text switch straight to BlogSearchRepository, which makes the requests and reloads.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.repository.BlogSearchRepository;
import news.letknow.blogs.view.BlogItemView;
import news.letknow.swagger.model.SimpleBlogDto;

public class BlogSearchPresenter extends BaseSearchPresenter<BlogSearchRepository,
        SimpleBlogDto, BaseView>
        implements BlogItemView.ReactionListener {
    public BlogSearchPresenter(BlogSearchRepository repository) {
        super(repository);
    }

    @Override
    public void updateReaction(long blogId, SimpleBlogDto.Status state) {
        repository.updateReaction(blogId, state);
    }

    public void refresh() {
        repository.refresh();
    }

    /**
     * The flag is only read when a page loads, so it takes effect on the next reload or query
     * change.
     */
    public void setFullTextSearch(boolean fullTextSearch) {
        repository.setFullTextSearch(fullTextSearch);
    }
}
