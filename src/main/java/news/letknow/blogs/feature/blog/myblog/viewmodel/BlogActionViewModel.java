/*
 * Adds a blog-reload action to the paged blog view model for the user's own blog. reloadBlog only
 * asks the attached view to show the blog again.
 */
package news.letknow.blogs.feature.blog.myblog.viewmodel;

import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.core.feature.blog.common.viewmodel.PagedBlogViewModel;

public class BlogActionViewModel extends PagedBlogViewModel<BlogActionViewModel.BlogActionView, UserBlogItem> {
    public BlogActionViewModel(MyBlogRepository repository) {
        // -1L matches the id under which MyBlogRepository keeps the own blog.
        super(-1L, repository);
    }

    public void reloadBlog() {
        withView(BlogActionView::showBlog);
    }

    public interface BlogActionView extends PagedBlogView {
        void showBlog();
    }
}
