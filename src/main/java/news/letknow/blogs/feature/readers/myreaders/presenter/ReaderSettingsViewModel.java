package news.letknow.blogs.feature.readers.myreaders.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.LiveData;

import news.letknow.ApplicationContext;
import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.blogs.feature.readers.myreaders.repository.RequestsReadersRepository;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.swagger.model.SimpleUserDto;

/**
 * Acts on one selected request at a time, so setSelectedUser must be called before approve, block
 * or reject.
 */
public class ReaderSettingsViewModel
        extends BaseSearchPresenter<RequestsReadersRepository, SimpleUserDto, ReaderSettingsViewModel.PresenterView> {
    /**
     * Null until setSelectedUser is called. The repository calls getId() on it, so acting with no
     * selection throws NullPointerException.
     */
    private SimpleUserDto selectedUser;

    public ReaderSettingsViewModel(RequestsReadersRepository repository) {
        super(repository);
    }

    public void approve() {
        repository.approve(selectedUser, new ApproveCallback(this));
    }

    public void block() {
        repository.block(selectedUser, new BlockCallback(this));
    }

    public void reject() {
        repository.reject(selectedUser, new RejectCallback(this));
    }

    /**
     * Passes through the repository's total of pending requests.
     */
    public LiveData<Integer> getCount() {
        return repository.getCount();
    }

    public void rejectAll() {
        repository.rejectAll(new RejectAllCallback(this));
    }

    /** The list's action button: the bulk action on every pending request. */
    public void onActionButtonClicked() {
        rejectAll();
    }

    /** The settings row of the readers menu: opens the own blog's settings. */
    public void openSettings() {
        withView(PresenterView::openSettings);
    }

    /** The link row of the readers menu: copies the own blog's link to the clipboard. */
    public void copyLink() {
        UserBlogItem blog = MyBlogRepository.getInstance().getItemLiveData(-1L).getValue();
        if (blog == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ApplicationContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(blog.getName(), blog.getUrl()));
        withView(view -> view.showMessage(R.string.link_copied));
    }

    public void setSelectedUser(SimpleUserDto selectedUser) {
        this.selectedUser = selectedUser;
    }

    public interface PresenterView extends BaseView {
        void declined();

        void blocked();

        /** Approved one request, or all of them when many is true. */
        void approved(boolean many);

        void openSettings();
    }
}
