/*
 * Drives the blog edit screen. The draft request lives in the shared repository store, so it lasts
 * across view model instances. imageUri holds only a newly picked local image, which uploadAndSave
 * uploads. imageUriLiveData also shows the draft's existing image path for display. On first
 * creation the draft is filled from the cached blog. On recreation the stored draft and the saved
 * picked Uri are used instead. When the view model is cleared, the draft is discarded.
 */
package news.letknow.blogs.feature.blog.myblog.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.common.dialog.ImagePicker.ImagePickListener;
import news.letknow.event.ClearImageEvent;
import news.letknow.swagger.model.UserBlogRequest;

import org.greenrobot.eventbus.EventBus;

public class BlogEditViewModel extends BaseViewModel<BlogEditViewModel.BlogEditView> implements ImagePickListener {
    private final MutableLiveData<Uri> imageUriLiveData = new MutableLiveData<>();
    /**
     * A null value means no new image, so saving keeps the server image unless clearImage has
     * blanked it in the request.
     */
    private Uri imageUri;
    private final MyBlogRepository repository;

    public BlogEditViewModel(MyBlogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSaveInstanceState(Bundle save) {
        super.onSaveInstanceState(save);
        if (imageUri != null) {
            save.putString("KEY_IMAGE_URI", imageUri.toString());
        }
        // The current draft is written back to the repository so that the recreated screen finds
        // the same request.
        repository.setEditRequest(getRequest().getValue());
    }

    @Override
    public void clearImage() {
        imageUri = null;
        // The request may be null, so the image is cleared only when one exists.
        // An empty image asks the server to remove it; a null one is left out of the request and keeps it.
        if (getRequest().getValue() != null) {
            getRequest().getValue().setImage("");
        }
        // postValue makes this safe to call from a thread other than the main thread.
        imageUriLiveData.postValue((Uri) null);
        EventBus.getDefault().post(new ClearImageEvent(null));
    }

    @Override
    public void onUploadFinished() {
        withView(view -> view.setPublishing(false));
    }

    @Override
    public void onUploadStarted() {
        withView(view -> view.setPublishing(true));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The shared draft is discarded so the next edit session reloads from the cached blog.
        repository.clearEditRequest();
    }

    public LiveData<Uri> getImageUri() {
        return imageUriLiveData;
    }

    public LiveData<UserBlogRequest> getRequest() {
        return repository.getEditRequest();
    }

    public void onPublishClicked() {
        withView(BlogEditView::showPublishScreen);
    }

    public void onDraftClicked() {
        withView(BlogEditView::showDraftScreen);
    }

    public void onSaveClicked() {
        showLoading();
        // The picked image, if any, is uploaded first, and the callback hides loading when
        // everything finishes.
        repository.uploadAndSave(getRequest().getValue(), imageUri, new BlogEditCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation is the draft rebuilt from the cached blog. After recreation it is
        // kept, so unsaved edits survive.
        if (savedInstanceState == null) {
            repository.loadEditRequest();
        }
        // This requires a draft to be present. A null request here throws NullPointerException.
        String path = repository.getEditRequest().getValue().getImage();
        Uri uri = path != null ? Uri.parse(path) : null;
        imageUriLiveData.setValue(uri);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a picked image is restored. If none was saved, the display keeps the value set in
        // onCreate.
        String path = savedInstanceState.getString("KEY_IMAGE_URI");
        if (path != null) {
            imageUri = Uri.parse(path);
            imageUriLiveData.setValue(imageUri);
        }
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        this.imageUriLiveData.setValue(imageUri);
    }

    public interface BlogEditView extends BaseView {
        void showPublishScreen();

        void showDraftScreen();

        void setPublishing(boolean publishing);
    }
}
