/*
 * Lets the user edit their blog card and replace its picture through BlogEditViewModel. The
 * picture flow runs in steps: setPublishing checks camera and storage permissions,
 * launchImagePicker opens the camera or gallery with request 1101, launchCropImage opens the crop
 * screen with request 1102, and onImagePicked stores the cropped URI in the view model, whose
 * image LiveData redraws the picture. photoUri is the state carried across these steps, holding
 * the file the camera writes to. The ImagePicker dialog reports to the view model, and the save
 * menu item is handed to the view model as well.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.io.IOException;

import news.letknow.R;
import news.letknow.binding.MyBlogCardBinding;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;
import news.letknow.blogs.feature.posts.CropImageActivity;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.blogs.util.MediaUtils;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.common.dialog.ImagePicker;
import news.letknow.event.ClearImageEvent;
import news.letknow.permissions.Permissions;
import org.greenrobot.eventbus.EventBus;

public class EditBlogActivity extends BaseActivity<BlogEditViewModel.BlogEditView, BlogEditViewModel, MyBlogCardBinding>
        implements BlogEditViewModel.BlogEditView, ImagePicker.Host {

    /**
     * Content URI of the file created for the next capture. It is set before the pick intent
     * starts, then read and cleared once that intent returns OK, so a second result without a new
     * launch does nothing.
     */
    private Uri photoUri;

    /** Shows the blog's picture: the one picked, else the one the blog has. */
    private final Observer<Uri> imageUriObserver = uri -> ImageLoadUtils.loadImageFromUri(findViewById(R.id.blogImage), uri,
            ContextCompat.getDrawable(this, R.drawable.ic_blog_avatar_placeholder));

    /**
     * Observing with the activity as owner redraws the picture whenever setImageUri changes the
     * value, but only while the activity is started.
     */
    private void observeViewModel() {
        getViewModel().getImageUri().observe(this, imageUriObserver);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditBlogActivity.class));
    }

    /**
     * Picks the image to crop: a URI returned in the result, such as a gallery pick, wins over
     * photoUri, the file the camera wrote to. The last argument tells the crop screen whether the
     * result came with no Intent at all. Clearing photoUri afterwards makes a repeated call a
     * no-op until the next launch.
     */
    private void launchCropImage(Intent data) {
        if (photoUri != null) {
            Uri uri = photoUri;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }

            CropImageActivity.start(this, 1102, uri, data == null);
            photoUri = null;
        }
    }

    /**
     * Creates a fresh picture file and its provider URI first, because the camera needs a target
     * before it starts. A null URI is turned into an IOException so both failures end in the same
     * catch, where the stack trace is printed and no intent is started.
     */
    private void launchImagePicker(boolean fromCamera) {
        try {
            photoUri = MediaUtils.toProviderUri(this, MediaUtils.createPictureFile(this));
            if (photoUri == null) {
                throw new IOException("Image uri is null.");
            }
            Intent intent = MediaUtils.createImageIntentFor(this, photoUri, fromCamera ? MediaUtils.PickSource.CAMERA : MediaUtils.PickSource.GALLERY, false);
            startActivityForResult(intent, 1101);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPublishScreen() {
        // The third argument is true only when the view model already holds an image URI.
        ImagePicker.show(this, getSupportFragmentManager(), getViewModel().getImageUri().getValue() != null);
    }

    @Override
    public void showDraftScreen() {
        EditBlogPrivacyActivity.start(this);
    }

    @Override
    public void setPublishing(boolean show) {
        // Asks for camera and storage access together, and launchImagePicker runs from the
        // onGranted callback. show is passed on as fromCamera: true opens the camera, false the
        // gallery.
        Permissions.Request builder = Permissions.with(this);
        builder.permissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
        builder.prepare();
        builder.onGranted(() -> launchImagePicker(show));
        builder.check();
    }

    @Override
    public ImagePicker.ImagePickListener getPickListener() {
        // Choices made in the ImagePicker dialog are handed to the view model.
        return getViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, and photoUri keeps its value until
        // launchImagePicker next assigns it.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // photo taken or picked
            case 1101: launchCropImage(data); break;
            // photo cropped
            case 1102: onImagePicked(data); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.action_save) {
            return super.onOptionsItemSelected(item);

        }

        // The save item is consumed here and left to the view model; any other item falls through
        // to the superclass.
        getViewModel().onSaveClicked();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwarding the result lets Permissions run the onGranted callback registered in
        // setPublishing.
        Permissions.onRequestPermissionsResult(this,
                requestCode,
                permissions,
                grantResults);
    }

    @Override
    protected BlogEditViewModel createViewModel() {
        // The factory is consulted only when this activity has no BlogEditViewModel yet, so a
        // recreated activity keeps its view model and its image URI.
        return ViewModelProviders.of(this, new EditBlogViewModelFactory(this))
                .get(BlogEditViewModel.class);
    }

    private void onImagePicked(Intent intent) {
        // A null result Intent is ignored. The cropped URI is stored in the view model, which
        // redraws the picture through imageUriObserver, and it is also posted as a ClearImageEvent
        // on the default EventBus.
        if (intent != null) {
            Uri imageUri = intent.getData();
            getViewModel().setImageUri(imageUri);
            EventBus.getDefault().post(new ClearImageEvent(imageUri));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_blog;
    }

    @Override
    protected BlogEditViewModel.BlogEditView getView() {
        return this;
    }
}
