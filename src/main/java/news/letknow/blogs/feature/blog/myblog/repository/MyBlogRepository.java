/*
 * Keeps the current user's blog and an in-progress edit request in one process-wide instance.
 * getInstance creates it on the first call. loadItem fetches the blog by the session token, and
 * the callbacks write the result into the LiveData kept under id -1. uploadAndSave optionally
 * uploads a new image before it sends the update. editBlogStore holds the single draft request
 * that the edit and request view models read and write between screen recreations.
 */
package news.letknow.blogs.feature.blog.myblog.repository;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.util.BlogRequestMapper;
import news.letknow.blogs.util.store.LocalStore;
import news.letknow.util.api.BlogCallback;
import news.letknow.core.feature.blog.common.repository.BaseListRepository;
import news.letknow.api.UserBlogApi;
import news.letknow.swagger.model.UserBlogRequest;
import news.letknow.upload.ImageUploader;

public class MyBlogRepository extends BaseListRepository<UserBlogItem> {
    private final ImageUploader imageUploader = new ImageUploader();
    private final UserBlogApi blogApi = createApi(UserBlogApi.class);
    /**
     * Holds the one shared draft, so every view model that edits the blog works on the same
     * request object.
     */
    private final LocalStore<UserBlogRequest> editBlogStore = new LocalStore<>("KEY_EDIT_BLOG");

    private static MyBlogRepository instance;

    private MyBlogRepository() {
    }

    /**
     * All view models are meant to get the same instance, so they share both the cached blog and
     * the draft.
     */
    public static MyBlogRepository getInstance() {
        if (instance == null) {
            instance = new MyBlogRepository();
        }
        return instance;
    }

    // The user's own blog is kept under the id -1.
    final MutableLiveData<UserBlogItem> getBlogLiveData() {
        return getBlogLiveData(-1L);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Dropping the draft here means a later edit screen starts again from the cached blog.
        editBlogStore.setValue(null);
    }

    public void clearEditRequest() {
        editBlogStore.setValue((UserBlogRequest) null);
    }

    public LiveData<UserBlogRequest> getEditRequest() {
        return editBlogStore;
    }

    public void loadEditRequest() {
        // Maps whatever blog is cached at this moment. If nothing has loaded yet, the mapper
        // receives null.
        editBlogStore.setValue(BlogRequestMapper.toUserBlogRequest(getBlogLiveData().getValue()));
    }

    @Override
    public LiveData<UserBlogItem> getItemLiveData(long id) {
        // The id is ignored, and callers always get the single own-blog LiveData.
        return getBlogLiveData();
    }

    @Override
    public void loadItem(long id, BlogCallback callback) {
        // Loads by getToken(), not by the id passed in.
        blogApi.getUserBlog(getToken()).enqueue(new LoadBlogCallback(this, callback));
    }

    public void setEditRequest(UserBlogRequest blog) {
        editBlogStore.setValue(blog);
    }

    // Uploads the new image first, if there is one, then saves the blog.
    public void uploadAndSave(UserBlogRequest blog, Uri imageUri, BlogCallback callback) {
        // With no new image, the save goes out at once. Otherwise it runs only after a successful
        // upload, through UploadImageCallback.
        if (imageUri == null) {
            saveBlog(blog, callback);
        } else {
            // Only the Uri's path is used, so the Uri is treated as a local file location.
            File file = new File(imageUri.getPath());
            imageUploader.upload(file, new UploadImageCallback(this, blog, callback));
        }
    }

    void saveBlog(UserBlogRequest blog, BlogCallback callback) {
        // This is package-private so that UploadImageCallback can continue the chain once the
        // image is uploaded.
        blogApi.updateUserBlog(getToken(), blog).enqueue(new SaveBlogCallback(this, callback));
    }
}
