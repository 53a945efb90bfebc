package news.letknow.feature.blogs.pager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the blogs feed screen: the user's avatar in its header and what a tap on it does.
 */
public class BlogsPagerViewModel extends ViewModel {

    /**
     * Opens the user's own profile; the screen hosting the feed sets it.
     */
    public interface ProfileOpener {
        void openProfile();
    }

    private final MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    private ProfileOpener profileOpener;

    public BlogsPagerViewModel(String avatarUrl, ProfileOpener profileOpener) {
        this.avatarUrl.setValue(avatarUrl);
        this.profileOpener = profileOpener;
    }

    public LiveData<String> getAvatarUrl() {
        return avatarUrl;
    }

    public void onAvatarClick() {
        if (profileOpener != null) {
            profileOpener.openProfile();
        }
    }
}
