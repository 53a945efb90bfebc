/*
 * Backs the own-blog options screen on top of the refreshable blog view model. Most methods only
 * forward navigation requests to the view. copyLink reads the currently loaded blog and puts its
 * URL on the system clipboard.
 */
package news.letknow.blogs.feature.blog.myblog.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import news.letknow.ApplicationContext;
import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.core.feature.blog.common.viewmodel.BlogStatsViewModel;
import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;

public class BlogOptionsViewModel extends RefreshViewModel<BlogOptionsViewModel.BlogOptionsView, UserBlogItem> {
    public BlogOptionsViewModel(MyBlogRepository repository) {
        // -1L is the id under which MyBlogRepository caches the own blog.
        super(-1L, repository);
    }

    public void openPosts() {
        withView(BlogOptionsView::showPosts);
    }

    public void openBookmarks() {
        withView(BlogOptionsView::showBookmarks);
    }

    public void openNewPost() {
        withView(BlogOptionsView::showNewPost);
    }

    public void openMenu() {
        withView(BlogOptionsView::showMenu);
    }

    /** Copies the blog's link to the clipboard. */
    public void copyLink() {
        UserBlogItem blog = getBlog().getValue();
        // If the blog has not loaded yet, nothing is copied and no message is shown.
        if (blog == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ApplicationContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The blog name becomes the clip's label and the URL its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(blog.getName(), blog.getUrl()));
        withView(view -> view.showMessage(R.string.link_copied));
    }

    public interface BlogOptionsView extends BlogStatsViewModel.BlogStatsView {
        void showBookmarks();

        void showPosts();

        void showMenu();

        void showNewPost();
    }
}
