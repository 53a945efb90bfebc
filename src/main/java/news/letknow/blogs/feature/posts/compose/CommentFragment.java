/*
 * Screen for writing a comment or a reply to one, with optional image, video and audio
 * attachments. newInstance stores the replied comment, parent comment and post id as arguments,
 * and CommentViewModelFactory reads them to build the view model. onCreate creates the image
 * loader and subscribes to the view model's attachment and event streams, which drive the preview
 * views. onActivityCreated then finds the host that gets the result, wires the click handlers and
 * focuses the input, prefilling a reply mention. Picker results come back through onActivityResult
 * into AttachmentPicker, which hands them to the view model; when the view model reports a created
 * comment through showComment, it goes to that host.
 */
package news.letknow.blogs.feature.posts.compose;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.CommentComposerBinding;
import news.letknow.blogs.feature.posts.actions.PostCallback;
import news.letknow.blogs.feature.posts.detail.CommentComposeViewModel;
import news.letknow.blogs.util.AttachmentPicker;
import news.letknow.blogs.util.LifecycleTaskManager;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.common.dialogs.PickerDialogs;
import news.letknow.core.base.fragment.BaseFragment2;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.util.api.ApiError;
import news.letknow.view.RunnableClickListener;

public class CommentFragment extends BaseFragment2<CommentComposeViewModel.CommentComposeView, CommentComposeViewModel, CommentComposerBinding>
        implements PickerDialogs.PickerListener, CommentComposeViewModel.CommentComposeView {

    /**
     * Built with this fragment; picked media comes back through onActivityResult.
     */
    private final AttachmentPicker pickerResultHandler = new AttachmentPicker(this);
    /**
     * Taken from the parent fragment if it implements ReplyListener, otherwise from the activity
     * if it does.
     */
    private ReplyListener replyListener;
    /**
     * Created in onCreate; the video preview uses it.
     */
    private RequestManager session;

    public interface ReplyListener {
        void onReplyCreated(CommentResponse response);
    }

    public interface CommentActionListener {
        void onCommentCreated(CommentResponse response);

        void onEventReceived(ApiError error);
    }

    private void observeViewModel() {
        // Observers are tied to the fragment's own lifecycle and are registered once, in onCreate.
        getViewModel().getVideoUri().observe(this, this::showVideoPreview);
        getViewModel().getFileUri().observe(this, this::showFilePreview);
        getViewModel().getImageUri().observe(this, this::showImagePreview);
        getViewModel().getEvents().observe(this, eventObserver);
    }

    private void applyReplyPrefill() {
        // Only applies when the screen was opened to reply to a comment.
        if (getViewModel().getComment() != null)
            showReplyPrefix();
    }

    private void initReplyInput() {
        focusCommentInput();
        applyReplyPrefill();
    }

    private void showReplyPrefix() {
        // A null name skips the prefix; insertReplyMention also returns early on an empty name.
        if (getViewModel().getComment().getAuthor().getName() != null) {
            insertReplyMention();
            // Puts the cursor after the inserted prefix.
            getBinding().commentInput.setSelection(getBinding().commentInput.getText().length());
        }
    }

    /**
     * These keys must match the ones CommentViewModelFactory reads.
     */
    public static CommentFragment newInstance(CommentDto commentToReply, CommentDto parentComment, long postId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_REPLIED_COMMENT", commentToReply);
        args.putParcelable("EXTRA_PARENT_COMMENT", parentComment);
        args.putLong("EXTRA_POST_ID", postId);
        fragment.setArguments(args);
        return fragment;
    }

    private void showImagePreview(Uri uri) {
        ViewVisibility.setVisible(getBinding().postImages, uri != null);
        // A null uri hides the image strip and clears its images.
        getBinding().postImages.setImages(uri != null ? java.util.Collections.singletonList(uri) : null);
    }

    private void showVideoPreview(Uri uri) {
        // Shows the player only while a video is attached.
        ViewVisibility.setAllVisible(uri != null,
                new View[]{getBinding().videoPlayer});
        if (uri != null) {
            // Loads the preview through the Glide request manager created in onCreate.
            getBinding().videoPlayer.setVideo(session, uri);
        }
    }

    @Override
    public void pickVideo() {
        pickerResultHandler.requestVideoPick();
    }

    @Override
    public void pickImage() {
        pickerResultHandler.requestImageCapture(false);
    }

    @Override
    public PostCallback getCommentState() {
        // The view model itself serves as the PostCallback.
        return getViewModel();
    }

    private void focusCommentInput() {
        getBinding().commentInput.requestFocus();
        // Opens the keyboard; onStop hides it again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The view model is the target that receives picked media.
     */
    private AttachmentPicker.MediaCallback getCommentViewModel() {
        return getViewModel();
    }

    private void insertReplyMention() {
        String repliedName = getViewModel().getComment().getAuthor().getName();
        if (TextUtils.isEmpty(repliedName))
            return;
        // The name is read a second time from the comment; the first read is only used for the
        // empty check and the index search.
        String name = String.format(getString(R.string.post_comment_reply_name_format), getViewModel().getComment().getAuthor().getName());
        Spannable span = new SpannableString(name);
        // Finds the name inside the formatted text so only the name gets colored. If the name
        // starts at index 1 and is 3 characters long, the span covers 1 to 4.
        int nameStart = name.indexOf(repliedName);
        int nameEnd = nameStart + repliedName.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                R.color.accent)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces whatever the input held before.
        getBinding().commentInput.setText(span, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void confirmAttachmentReplace(int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.attach_change_confirm_msg);
        builder.setPositiveButton(R.string.continue_btn,
                (d, w) -> getViewModel().openPicker(requestCode));
        builder.setNegativeButton(R.string.cancel_btn, null);
        builder.show();
    }

    @Override
    public void pickFile() {
        // Despite the method name, this starts the audio picker.
        pickerResultHandler.launchAudioPicker();
    }

    private void showFilePreview(Uri uri) {
        ViewVisibility.setAllVisible(uri != null,
                new View[]{getBinding().audioPlayer});
        if (uri != null) {
            getBinding().audioPlayer.setAudio(uri);
        }
    }

    private void openAttachmentPicker() {
        PickerDialogs.show(getActivity(), getChildFragmentManager());
    }

    private void submitComment() {
        // Passes the Editable, spans included, to the view model.
        getViewModel().submit(getBinding().commentInput.getText());
    }

    private void setupListeners() {
        getBinding().sendButton.setOnClickListener(new RunnableClickListener(this::submitComment));
        getBinding().postImages.setOnImageRemoveListener(uri -> getViewModel().setImage(null));
        // The cast picks the Uri overload of setFile.
        getBinding().audioPlayer.setOnRemoveListener((v, uri) -> getViewModel().setFile((Uri) null));
        getBinding().videoPlayer.setOnRemoveListener((v, uri) -> getViewModel().setVideo(null));
        // The add-attachment button belongs to the activity's layout, not this fragment's.
        getActivity().findViewById(R.id.add_attachment).setOnClickListener(v -> openAttachmentPicker());
        // Ties the audio and video players to this fragment's lifecycle.
        LifecycleTaskManager.bindToLifecycle(getLifecycle(),
                getBinding().audioPlayer,
                getBinding().videoPlayer);
    }

    private void resolveParentListener() {
        // The parent fragment takes precedence over the activity.
        if (getParentFragment() instanceof CommentFragment.ReplyListener) {
            replyListener = (CommentFragment.ReplyListener) getParentFragment();
        } else if (getActivity() instanceof CommentFragment.ReplyListener) {
            replyListener = (CommentFragment.ReplyListener) getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be found first, since results are forwarded to it once the screen is live.
        resolveParentListener();
        setupListeners();
        initReplyInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are dropped and never reach super.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker handles its own request codes; anything it does not handle goes to super.
        if (pickerResultHandler != null) {
            boolean handled = pickerResultHandler.onActivityResult(requestCode, data, getCommentViewModel(), getActivity());
            if (handled) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the observers are registered, because the video preview uses it.
        session = ImageLoaderProvider.with(this);
        observeViewModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard that focusCommentInput opened.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected CommentComposeViewModel createViewModel() {
        // The factory reads the fragment arguments; ViewModelProviders returns the existing
        // instance if one is already held.
        return ViewModelProviders.of(this, new CommentViewModelFactory(this)).get(CommentComposeViewModel.class);
    }

    @Override
    public void showComment(CommentResponse response) {
        // Forwards the created comment to the host found in resolveParentListener.
        replyListener.onReplyCreated(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_comment;
    }

    @Override
    protected CommentComposeViewModel.CommentComposeView createActions() {
        // The fragment itself is the view interface the view model talks to.
        return this;
    }
}
