/*
 * Holds a comment being written: its text arrives at submit, and at most one attachment (image,
 * video or audio file) is kept both in LiveData for the screen and in an AttachmentManager for
 * upload. Clicks on attachment buttons go through requestAttachment, which asks the view to
 * confirm before an existing attachment is replaced. Picker results reset the old attachment and
 * store the new one. Submitting stores itself as the pending action and shows loading, then either
 * sends at once or starts the upload first.
 */
package news.letknow.blogs.feature.posts.detail;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Optional;

import java.util.List;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.posts.actions.PostCallback;
import news.letknow.blogs.feature.posts.actions2.CommentSender;
import news.letknow.blogs.feature.posts.compose.CommentFragment;
import news.letknow.blogs.feature.posts.detail.attachment.AttachmentManager;
import news.letknow.blogs.util.AttachmentPicker;
import news.letknow.blogs.util.MediaUtils;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.upload.ImageUploader;
import news.letknow.util.api.ApiError;

public class CommentComposeViewModel extends BaseViewModel<CommentComposeViewModel.CommentComposeView> implements PostCallback, AttachmentPicker.MediaCallback, AttachmentManager.AttachmentListener {

    /**
     * Each holds the single attachment of its kind; setImage, setVideo and setFile keep
     * attachmentType in step with them.
     */
    private final MutableLiveData<Uri> fileUri = new MutableLiveData<>();
    private final MutableLiveData<Uri> videoUri = new MutableLiveData<>();
    private final MutableLiveData<Uri> imageUri = new MutableLiveData<>();

    // -1 none, 0 image, 1 video, 2 audio
    private int attachmentType = -1;

    /**
     * The submit to rerun through retryPendingAction; submit sets it and hideLoading empties it.
     */
    private Optional<Runnable> pendingAction = Optional.empty();

    private final CommentDto comment;

    private final CommentSender commentService;

    private final AttachmentManager attachments;

    /**
     * replyTo and id go only to CommentSender; comment is also kept for getComment.
     */
    public CommentComposeViewModel(CommentDto comment, CommentDto replyTo, long id) {

        this.comment = comment;
        commentService = new CommentSender(id, replyTo, comment);
        attachments = createAttachments();
    }



    /**
     * Clears the manager, then nulls the LiveData of the current kind through its setter, which
     * sets attachmentType back to -1 and clears the manager again. With type -1 only the first
     * clear happens.
     */
    private void resetAttachment() {

        attachments.clear();
        switch (attachmentType) {

            case -1:
                return;

            case 0:
                setImage(null);
                break;

            case 1:
                setVideo(null);
                break;

            case 2:
                setFile(null);
                break;
        }
    }

    private AttachmentManager createAttachments() {
        return new AttachmentManager(new ImageUploader(), this);
    }

    private CommentFragment.CommentActionListener createCallback() {
        return new CommentCallback(this);
    }

    @Override
    public void onVideoClick() {
        requestAttachment(1);
    }

    @Override
    public void onImageClick() {
        requestAttachment(0);
    }

    /**
     * A null uri clears the whole manager and marks no attachment; a non-null uri makes video the
     * current kind.
     */
    public void setVideo(Uri uri) {

        videoUri.setValue(uri);
        attachmentType = uri != null ? 1 : -1;
        if (uri != null) {
            attachments.addVideo(uri);
        } else {
            attachments.clear();
        }
    }

    @Override
    public void retryPendingAction() {

        // Reruns only while loading is shown; after success or error hideLoading has emptied the
        // action, so nothing is sent twice.
        if (isLoading()) {
            pendingAction.ifPresent(Runnable::run);
        }
    }

    @Override
    protected void onRelease() {
        attachments.clear();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        pendingAction = Optional.empty();
    }

    public LiveData<Uri> getFileUri() {
        return fileUri;
    }

    public LiveData<Uri> getImageUri() {
        return imageUri;
    }

    public CommentDto getComment() {
        return comment;
    }

    public LiveData<Uri> getVideoUri() {
        return videoUri;
    }

    @Override
    public void onFileClick() {
        requestAttachment(2);
    }

    @Override
    public void onAudioPicked(final Uri audioUri) {

        // The previous attachment of any kind is removed first, so only this audio file remains.
        resetAttachment();
        setFile(audioUri);
    }

    @Override
    public void onImagesPicked(final List<Uri> uris) {

        resetAttachment();
        // Only the first picked image is kept; a null or empty list leaves no attachment after the
        // reset.
        if (uris != null && !uris.isEmpty()) {
            setImage(uris.get(0));
        }
    }

    public void setImage(Uri uri) {

        imageUri.setValue(uri);
        attachmentType = uri != null ? 0 : -1;
        if (uri != null) {
            attachments.addImage(uri);
        } else {
            attachments.clear();
        }
    }

    @Override
    public void onVideoPicked(final Uri videoUri) {

        // When checkSizeLimit returns true the pick is dropped before the reset, so the current
        // attachment stays.
        if (MediaUtils.checkSizeLimit(videoUri, R.string.attach_video_max_size_error)) {
            return;
        }

        resetAttachment();
        setVideo(videoUri);
    }

    public void submit(Editable text) {

        // Blank text is refused only when there is no attachment, so an attachment alone is
        // accepted; e.g. text "  " with attachmentType 0 passes this check.
        if ((text == null || TextUtils.isEmpty(text.toString().trim())) && attachmentType == -1) {
            withView(baseView -> baseView.showMessage(R.string.empty_comment_error_msg));
            return;
        }

        // Stored before loading is shown so a retry can call submit again with the same text; each
        // rerun passes the same checks and stores itself anew.
        pendingAction = Optional.of(() -> submit(text));
        showLoading();

        // Sends only once the attachments are uploaded; otherwise this call only starts the
        // upload, and the send waits for a retry.
        if (attachments.isUploaded()) {
            commentService.send(text.toString(), attachments, createCallback());
        } else {
            attachments.upload();
        }
    }

    public void setFile(Uri uri) {

        fileUri.setValue(uri);
        attachmentType = uri != null ? 2 : -1;
        if (uri != null) {
            attachments.addAudio(uri);
        } else {
            attachments.clear();
        }
    }

    @Override
    public void onAttachmentError(ApiError error) {

        // An upload error is shown only while a submit is loading; outside a submit it is ignored
        // here.
        if (isLoading()) {
            hideLoading();
            withView(baseView -> baseView.showError(error));
        }
    }

    private void requestAttachment(int requestType) {

        // With no attachment the picker opens at once; otherwise the view is asked to confirm, and
        // openPicker then launches without this check.
        if (attachmentType == -1) {
            launchPicker(requestType);
        } else {
            withView(baseView -> baseView.confirmAttachmentReplace(requestType));
        }
    }

    private void launchPicker(int requestType) {

        // Request types use the attachmentType codes 0 image, 1 video, 2 file; any other value
        // does nothing.
        switch (requestType) {

            case 0:
                withView(CommentComposeView::pickImage);
                break;

            case 1:
                withView(CommentComposeView::pickVideo);
                break;

            case 2:
                withView(CommentComposeView::pickFile);
                break;
        }
    }

    public void openPicker(int requestType) {
        launchPicker(requestType);
    }

    public interface CommentComposeView extends BaseView {

        void pickVideo();

        void pickImage();

        void showComment(CommentResponse commentResponse);

        void confirmAttachmentReplace(int requestType);

        void pickFile();
    }
}
