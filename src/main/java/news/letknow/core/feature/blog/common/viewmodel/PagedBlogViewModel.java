package news.letknow.core.feature.blog.common.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.core.feature.blog.common.repository.BaseListRepository;

/**
 * The view model of a blog's profile screen: the blog of the given id, loaded on start.
 */
public class PagedBlogViewModel<V extends PagedBlogViewModel.PagedBlogView, Item> extends RefreshViewModel<V, Item> {

    public PagedBlogViewModel(long id, BaseListRepository<Item> repository) {
        super(id, repository);
    }

    /** The profile screen. */
    public interface PagedBlogView extends BaseView {
    }
}
