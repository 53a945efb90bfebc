package news.letknow.core.feature.blog.common.viewmodel;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;

/**
 * View model of the blog tile: the blog it shows, whether the user administers it (then the
 * description can be edited), and which tab a tap on a counter opens on the blog screen.
 */
public class BlogStatsViewModel extends BaseViewModel<BlogStatsViewModel.BlogStatsView> {

    /**
     * The tabs of the blog screen the tile's counters lead to.
     */
    public enum TabType {
        PROFILE, READERS, PINNED, POSTS
    }

    /**
     * The blog screen hosting the tile; it opens the tab a counter asks for.
     */
    public interface BlogStatsView extends BaseView {
        void openTab(TabType tab);
    }

    private final LiveData<BlogInfo> blog;
    private final boolean roleAdmin;

    public BlogStatsViewModel(LiveData<BlogInfo> blog, boolean roleAdmin) {
        this.blog = blog;
        this.roleAdmin = roleAdmin;
    }

    public LiveData<BlogInfo> getBlog() {
        return blog;
    }

    public boolean isRoleAdmin() {
        return roleAdmin;
    }

    public void openTab(TabType tab) {
        withView(view -> view.openTab(tab));
    }
}
