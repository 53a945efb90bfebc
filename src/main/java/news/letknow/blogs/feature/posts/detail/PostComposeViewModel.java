/*
 * Backs the post editor. Title, text, one kind of media attachment, an audio link, location, tags,
 * schedule settings and an optional repost are kept in LiveData, filled at construction from an
 * existing post or a stored draft. Attachment clicks pass through handleAttachmentRequest, which
 * asks the view to confirm before a different kind replaces the current one; picker results reset
 * the old media and hand the new to AttachmentManager. Publishing or saving goes through
 * submitPost: buildRequest validates, then sendPost runs at once or uploads start first. sendPost
 * merges reused and uploaded media into the request and creates or updates the post, and
 * PostRequestCallback handles the reply.
 */
package news.letknow.blogs.feature.posts.detail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

import news.letknow.ApplicationContext;
import news.letknow.R;
import news.letknow.api.client.ApiClient;
import news.letknow.api.PostApi;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.posts.actions.ExtendedPostCallback;
import news.letknow.blogs.feature.posts.actions.QueryListener;
import news.letknow.blogs.feature.posts.actions.TagListener;
import news.letknow.blogs.feature.posts.detail.attachment.Attachment;
import news.letknow.blogs.feature.posts.detail.attachment.AttachmentManager;
import news.letknow.blogs.feature.posts.detail.attachment.PendingAttachment;
import news.letknow.blogs.model.PostSettings;
import news.letknow.blogs.util.AttachmentPicker;
import news.letknow.blogs.util.LocationUtils;
import news.letknow.blogs.util.MediaUtils;
import news.letknow.blogs.util.UserProfileStore;
import news.letknow.common.dialogs.TagsDialog;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.ProfileDetails;
import news.letknow.swagger.model.AudioDto;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.PostRequest;
import news.letknow.swagger.model.PostResponse;
import news.letknow.swagger.model.VideoDto;
import news.letknow.upload.ImageUploader;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiError;

import org.joda.time.DateTime;

public class PostComposeViewModel extends BaseViewModel<PostComposeViewModel.PostComposeView> implements ExtendedPostCallback, AttachmentPicker.MediaCallback, QueryListener, TagsDialog.TagsListener, TagListener, AttachmentManager.AttachmentListener {

    /**
     * The client and the PostApi service are created once per view model; only sendPost uses them.
     */
    private final ApiClient injector = ApiCallHelper.getApiClient();
    private final PostApi postApi = injector.createService(PostApi.class);
    // -1 none, 0 images, 1 video, 2 audio, 3 audioUrl
    private int attachmentType = -1;
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> text = new MutableLiveData<>();
    private final MutableLiveData<Uri> fileUri = new MutableLiveData<>();
    private final MutableLiveData<Uri> videoUri = new MutableLiveData<>();
    /**
     * The list in this LiveData is shared with onImagesPicked and removeImage, which change it in
     * place and pass it back to setImages.
     */
    private final MutableLiveData<List<Uri>> imageUris = new MutableLiveData<>();
    private final MutableLiveData<LatLng> location = new MutableLiveData<>();
    private final MutableLiveData<String> audioUrl = new MutableLiveData<>();
    private final MutableLiveData<List<String>> tags = new MutableLiveData<>();
    private final MutableLiveData<PostSettings> settings = new MutableLiveData<>();
    private final MutableLiveData<PostDto> repost = new MutableLiveData<>();
    /**
     * The submitPost to rerun through retryPendingAction; hideLoading empties it.
     */
    private Optional<Runnable> pendingAction = Optional.empty();
    /**
     * Gets the create or update response; it reads published and hides loading.
     */
    private final Callback<PostResponse> postCallback;
    private final AttachmentManager attachments;
    /**
     * True when the arguments omit the flag, false when there are no arguments at all.
     */
    private boolean canPostpone;
    /**
     * Non-null when editing; sendPost then updates this post instead of creating one, and
     * attachExistingMedia reuses its stored media.
     */
    private PostDto existingPost;
    /** The post last sent was published, not saved as a draft. */
    boolean published;

    /**
     * Clears the manager, then the LiveData of the current type through its setter, which also
     * sets attachmentType to -1. Only one kind of media is held at a time, so this runs before a
     * different kind is stored.
     */
    private void resetAttachments() {

        attachments.clear();
        switch (attachmentType) {

            case -1:
                return;

            case 0:
                setImages(null);
                break;

            case 1:
                setVideo(null);
                break;

            case 2:
                setFile(null);
                break;

            case 3:
                setAudioUrl((String) null);
                break;
        }
    }

    /**
     * Any non-empty field counts, including values loaded from an existing post or draft, so
     * backing out of an untouched edit still warns. Settings and repost are not checked.
     */
    private boolean hasUnsavedChanges() {
        return
                !TextUtils.isEmpty(title.getValue()) ||
                        !TextUtils.isEmpty(text.getValue()) ||
                        getAudioUrl().getValue() != null ||
                        getLocation().getValue() != null ||
                        getFileUri().getValue() != null ||
                        getVideoUri().getValue() != null ||
                        (getImageUris().getValue() != null && !getImageUris().getValue().isEmpty()) ||
                        (getTags().getValue() != null && !getTags().getValue().isEmpty());
    }

    /**
     * Tags start as an empty list so getTags never yields null. An existing post takes precedence
     * over a draft; with neither, or with null arguments, the form starts empty.
     */
    public PostComposeViewModel(Bundle arguments) {

        getTags().setValue(new ArrayList<>());

        postCallback = new PostRequestCallback(this);
        attachments = new AttachmentManager(new ImageUploader(), this);

        if (arguments != null) {

            repost.setValue(arguments.getParcelable("EXTRA_REPOST_POST"));
            canPostpone = arguments.getBoolean("EXTRA_CAN_POSTPONE", true);
            existingPost = arguments.getParcelable("EXTRA_POST");
            boolean shouldLoadDraft = arguments.getBoolean("EXTRA_SHOULD_LOAD_DRAFT");

            if (existingPost != null) {

                PostSettings settings = new PostSettings();
                settings.setScheduled(Boolean.TRUE.equals(existingPost.getScheduled()));
                // The publish date is kept only while it is still in the future; e.g. a post
                // published yesterday reopens with a null date.
                settings.setDate(existingPost.getPublishDate() != null && existingPost.getPublishDate().isAfter(DateTime.now()) ? existingPost.getPublishDate() : null);
                this.settings.setValue(settings);

                title.setValue(existingPost.getTitle());
                text.setValue(existingPost.getText());

                // Media setters run in this order: images, audio file, video, then audio link.
                // Each one sets attachmentType, so when a post holds several kinds the last one
                // present decides the type.
                if (existingPost.getImages() != null) {
                    setImages(Stream.of(existingPost.getImages()).map(Uri::parse).collect(Collectors.toList()));
                }
                if (existingPost.getAudio() != null) {
                    setFile(Uri.parse(existingPost.getAudio().getUrl()));
                }
                if (existingPost.getVideo() != null) {
                    setVideo(Uri.parse(existingPost.getVideo().getUrl()));
                }
                if (existingPost.getLocation() != null) {
                    location.setValue(new LatLng(existingPost.getLocation().getLatitude(), existingPost.getLocation().getLongitude()));
                }
                if (existingPost.getAudioLink() != null) {
                    setAudioUrl(existingPost.getAudioLink().getUrl());
                }
                if (existingPost.getTags() != null) {
                    this.tags.setValue(existingPost.getTags());
                }

            } else if (shouldLoadDraft) {

                // The draft is read synchronously from the stored ProfileDetails row; with no row
                // the form stays empty.
                ProfileDetails details = AppDatabase.getInstance(ApplicationContext.getContext()).profileDao().getProfile();

                if (details == null) {
                    return;
                }

                // Fields map as follows: subtitle to title, title to text, tags to image URIs,
                // website to video, location to audio file, summary to audio link and members to
                // tags.
                title.setValue(details.getSubtitle());
                text.setValue(details.getTitle());
                if (details.getTags() != null) {
                    List<Uri> uris = new ArrayList<>();
                    for (String uriSrc : details.getTags()) {
                        // Empty strings are skipped, so they never become image URIs.
                        if (!TextUtils.isEmpty(uriSrc)) {
                            uris.add(Uri.parse(uriSrc));
                        }
                    }
                    setImages(uris);
                }
                if (details.getWebsite() != null) {
                    setVideo(Uri.parse(details.getWebsite()));
                }
                // Any non-zero coordinate is treated as a stored location.
                if (details.getLatitude() != 0 || details.getLongitude() != 0) {
                    setLocation(new LatLng(details.getLatitude(), details.getLongitude()));
                }
                if (details.getLocation() != null) {
                    setFile(Uri.parse(details.getLocation()));
                }
                if (details.getSummary() != null) {
                    setAudioUrl(details.getSummary());
                }
                if (details.getMembers() != null) {
                    setTags2(details.getMembers());
                }
                // Settings are restored only when verified is set or a positive creation time is
                // stored. The time becomes the date only if it lies in the future; e.g. an hour
                // ahead is kept, an hour ago gives null.
                if (details.isVerified() || details.getCreatedAt() > 0) {
                    PostSettings postSettings = new PostSettings();
                    postSettings.setScheduled(details.isVerified());
                    postSettings.setDate(new DateTime(details.getCreatedAt()).isAfter(DateTime.now()) ? new DateTime(details.getCreatedAt()) : null);
                    setSettings(postSettings);
                }
            }
        }
    }

    public MutableLiveData<String> getText() {
        return text;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public LiveData<Uri> getVideoUri() {
        return videoUri;
    }

    public boolean hasExistingPost() {
        return existingPost != null;
    }

    /**
     * Closes at once only when hasUnsavedChanges finds nothing; otherwise the view shows the
     * discard warning.
     */
    public void onBackPressed() {

        if (hasUnsavedChanges()) {
            withView(PostComposeView::showDiscardWarning);
        } else {
            withView(BaseView::close);
        }
    }

    /**
     * Only asks the view to confirm; publishPost does the actual send.
     */
    public void confirmPublish() {
        withView(PostComposeView::showPublishConfirm);
    }

    /**
     * Sends with the draft flag false, so buildRequest requires title and text unless this is a
     * repost.
     */
    public void publishPost() {
        submitPost(false);
    }

    @Override
    public void onVideoClick() {
        handleAttachmentRequest(1);
    }

    @Override
    public void onImageClick() {
        handleAttachmentRequest(0);
    }

    @Override
    public void onTagsClick() {
        withView(baseView -> baseView.showTags(getTags().getValue()));
    }

    /**
     * Reruns only while loading is shown; after success or error hideLoading has emptied the
     * action.
     */
    @Override
    public void retryPendingAction() {

        if (isLoading()) {
            pendingAction.ifPresent(Runnable::run);
        }
    }

    @Override
    protected void onRelease() {
        attachments.clear();
    }

    /**
     * Emptying pendingAction here means every end of a submit, success or error, stops later
     * retries from resending.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();

        pendingAction = Optional.empty();
    }

    public boolean canPostpone() {
        return canPostpone;
    }

    public LiveData<Uri> getFileUri() {
        return fileUri;
    }

    public LiveData<List<Uri>> getImageUris() {
        return imageUris;
    }

    public LiveData<String> getAudioUrl() {
        return audioUrl;
    }

    public MutableLiveData<LatLng> getLocation() {
        return location;
    }

    public MutableLiveData<PostSettings> getSettings() {
        return settings;
    }

    public MutableLiveData<PostDto> getRepost() {
        return repost;
    }

    public MutableLiveData<List<String>> getTags() {
        return tags;
    }

    @Override
    public void onFileClick() {
        handleAttachmentRequest(2);
    }

    @Override
    public void onAudioUrlClick() {
        handleAttachmentRequest(3);
    }

    /**
     * Picks are appended to an existing image attachment; any other current kind is reset first,
     * which nulls the list so a new one is started. E.g. two held images plus three picked gives
     * five, and setImages passes that list to the manager.
     */
    @Override
    public void onImagesPicked(List<Uri> imageUris) {

        if (attachmentType != 0) {
            resetAttachments();
        }

        List<Uri> uris = getImageUris().getValue();
        if (uris == null) {
            uris = new ArrayList<>();
        }
        uris.addAll(imageUris);

        setImages(uris);
    }

    /**
     * A null uri clears the whole manager, not only the audio, and marks no attachment.
     */
    public void setFile(Uri uri) {

        fileUri.setValue(uri);
        attachmentType = uri != null ? 2 : -1;
        if (uri != null) {
            attachments.addAudio(uri);
        } else {
            attachments.clear();
        }
    }

    public void setVideo(Uri uri) {

        videoUri.setValue(uri);
        attachmentType = uri != null ? 1 : -1;
        if (uri != null) {
            attachments.addVideo(uri);
        } else {
            attachments.clear();
        }
    }

    /**
     * Only stores the tags through UserProfileStore; the tags LiveData changes through
     * onTagsSelected.
     */
    @Override
    public void onTagsChanged(List<String> tags) {
        UserProfileStore.setTags(ApplicationContext.getContext(), tags);
    }

    @Override
    public void onAudioPicked(final Uri audioUri) {

        // The old attachment is reset before the type check, so a rejected file still leaves no
        // attachment. The check is a substring match on the MIME type.
        resetAttachments();
        if (MediaUtils.getMimeType(audioUri).contains("audio")) {
            setFile(audioUri);
        } else {
            showToast(R.string.attach_file_type_error);
        }
    }

    @Override
    public void onVideoPicked(final Uri videoUri) {

        // When checkSizeLimit returns true the pick is dropped before anything is reset; otherwise
        // the reset runs first, then the "video" substring check.
        if (MediaUtils.checkSizeLimit(videoUri, R.string.attach_video_max_size_error)) {
            return;
        }

        resetAttachments();
        if (MediaUtils.getMimeType(videoUri).contains("video")) {
            setVideo(videoUri);
        } else {
            showToast(R.string.attach_file_type_error);
        }
    }

    /**
     * An empty list sets type -1 but is still handed to the manager; only null clears it.
     */
    private void setImages(List<Uri> uris) {

        imageUris.setValue(uris);
        attachmentType = uris != null && !uris.isEmpty() ? 0 : -1;
        if (uris != null) {
            attachments.setImages(uris);
        } else {
            attachments.clear();
        }
    }

    /**
     * An audio link is not uploaded, so this touches only the LiveData and the type, never the
     * manager; buildRequest sends the link as given.
     */
    public void setAudioUrl(String audioUri) {
        audioUrl.setValue(audioUri);
        attachmentType = audioUri != null ? 3 : -1;
    }

    @Override
    public void onTagsSelected(List<String> listValue) {
        setTags2(listValue);
    }

    /**
     * Saving goes through submitPost with isDraft true, which skips the title and text checks.
     */
    public void postponeOrClose(boolean publish) {

        if (publish) {
            submitPost(true);
        } else {
            withView(BaseView::close);
        }
    }

    /**
     * The link is also stored through UserProfileStore.
     */
    @Override
    public void onAudioUrlEntered(String subtitle) {
        resetAttachments();
        setAudioUrl(subtitle);
        UserProfileStore.setAudioUrl(ApplicationContext.getContext(), subtitle);
    }

    public void setTags2(List<String> tags) {
        this.tags.setValue(tags);
    }

    /**
     * Request codes match attachmentType: 0 images, 1 video, 2 audio file, 3 audio link.
     */
    private void handleAttachmentRequest(int requestType) {

        // further images may be added to an image attachment without confirmation
        final int attachmentType = this.attachmentType;
        if (attachmentType == -1 || (attachmentType == 0 && requestType == 0)) {
            launchPickerByType(requestType);
        } else {
            withView(baseView -> baseView.confirmAttachmentReplace(requestType));
        }
    }

    /**
     * An upload error ends a running submit and is shown; when no submit is loading it is ignored
     * here.
     */
    @Override
    public void onAttachmentError(ApiError error) {

        if (isLoading()) {
            hideLoading();
            withView(baseView -> baseView.showError(error));
        }
    }

    /**
     * Shows the toast from the application context, not through withView, so it appears even with
     * no view attached.
     */
    public void showToast(int stringId) {
        Toast.makeText(ApplicationContext.getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the image from the manager, then from the shared list in place. setImages then hands
     * the remaining list back and drops the type to -1 when none remain; the list is also stored
     * through UserProfileStore.
     */
    public void removeImage(final Uri image) {

        attachments.removeImage(image);

        List<Uri> uris = getImageUris().getValue();
        if (uris != null) {
            uris.remove(image);
            setImages(uris);
            UserProfileStore.setImageUris(ApplicationContext.getContext(), uris);
        }
    }

    /**
     * Failed validation returns before pendingAction or loading change. published is set before
     * the send so PostRequestCallback knows whether to clear the stored draft.
     */
    private void submitPost(boolean isDraft) {

        final PostRequest request = buildRequest(isDraft);
        if (request == null) {
            return;
        }

        pendingAction = Optional.of(() -> submitPost(isDraft));
        published = !isDraft;
        showLoading();

        // The post goes out only once uploads are done; otherwise this starts them, and the send
        // waits for retryPendingAction to rerun submitPost, which builds a fresh request.
        if (attachments.isUploaded()) {
            sendPost(request);
        } else {
            attachments.upload();
        }
    }

    public void setLocation(LatLng latLng) {
        location.setValue(latLng);
    }

    public void setSettings(PostSettings postSettings) {
        settings.setValue(postSettings);
    }

    public void launchPicker(int type) {
        launchPickerByType(type);
    }

    /**
     * Keeps media already on the edited post so it is not uploaded again. An image is kept only if
     * its URI string equals one of the post's image URLs, and audio or video only if the current
     * URI equals the stored URL; e.g. post images a and b with current list b and c gives [b].
     */
    private void attachExistingMedia(final PostRequest postRequest) {

        if (!hasExistingPost()) {
            return;
        }

        final List<String> images = existingPost.getImages();
        if (images != null && !images.isEmpty()) {

            final List<String> postImages = Stream.ofNullable(imageUris.getValue())
                    .map(Uri::toString)
                    .filter(images::contains)
                    .collect(Collectors.toList());

            if (!postImages.isEmpty()) {
                postRequest.setImages(postImages);
            }
        }

        final Uri audioUri = fileUri.getValue();
        final AudioDto audioDto = existingPost.getAudio();
        if (audioUri != null && audioDto != null && audioUri.toString().equals(audioDto.getUrl())) {
            postRequest.setAudio(audioDto);
        }

        final Uri videoUri = this.videoUri.getValue();
        final VideoDto videoDto = existingPost.getVideo();
        if (videoUri != null && videoDto != null && videoUri.toString().equals(videoDto.getUrl())) {
            postRequest.setVideo(videoDto);
        }
    }

    private void launchPickerByType(int type) {
        switch (type) {

            case 0:

                // At ten or more images the picker is not opened and the view shows the limit
                // message.
                if (getImageUris().getValue() != null && getImageUris().getValue().size() >= 10) {
                    withView(baseView -> baseView.showMessage(R.string.attach_image_error));
                    return;
                }

                withView(PostComposeView::pickImage);
                break;

            case 1:
                withView(PostComposeView::pickVideo);
                break;

            case 2:
                withView(PostComposeView::pickFile);
                break;

            case 3:
                // An audio link has no picker; the view gets the current link to edit.
                withView(baseView -> baseView.showAudio(getAudioUrl().getValue()));
                break;
        }
    }

    /**
     * Must run only after upload, since getRemoteUrl().get() is called on every attachment.
     * Uploaded images are appended after any reused ones; for audio and video only the last
     * attachment of each kind counts, and it replaces any reused DTO.
     */
    private void buildAttachments(final PostRequest postRequest) {

        attachExistingMedia(postRequest);

        final List<String> images = new ArrayList<>();
        Optional<Pair<Uri, String>> audioAttachment = Optional.empty();
        Optional<Pair<String, String>> videoAttachment = Optional.empty();

        for (Attachment attachment : attachments) {

            final String uri = attachment.getRemoteUrl().get();

            if (attachment.isImage()) {
                images.add(uri);
            } else if (attachment.isAudio()) {
                audioAttachment = Optional.of(Pair.create(attachment.getUri(), uri));
            } else if (attachment.isVideo()) {
                // The video attachment is cast to PendingAttachment to read its thumbnail, which
                // becomes the preview, or null.
                videoAttachment = Optional.of(Pair.create(uri, ((PendingAttachment) attachment).getThumbnail().orElse(null)));
            }
        }

        if (!images.isEmpty()) {

            if (postRequest.getImages() == null) {
                postRequest.setImages(images);
            } else {
                postRequest.getImages().addAll(images);
            }
        }

        audioAttachment.ifPresent(audio -> {
            final Uri uri = audio.first;
            postRequest.setAudio(AttachmentPicker.buildAudioDto(audio.second, uri));
        });

        videoAttachment.ifPresent(video -> postRequest.setVideo(new VideoDto().url(video.first).preview(video.second)));
    }

    /**
     * Reads the token on each send. With an existing post it updates that post by id, otherwise it
     * creates one; both report to postCallback.
     */
    private void sendPost(final PostRequest postRequest) {

        final String token = ApiCallHelper.getToken(ApplicationContext.getContext());

        buildAttachments(postRequest);

        (hasExistingPost() ?
                postApi.updatePost(token, existingPost.getId(), postRequest) :
                postApi.createPost(token, postRequest)).enqueue(postCallback);
    }

    /**
     * scheduled is the isDraft value from submitPost and goes into setDraft. Title and text are
     * required only for a publish that is not a repost; e.g. a draft with an empty title still
     * builds.
     */
    private PostRequest buildRequest(boolean scheduled) {

        if (!scheduled && getRepost().getValue() == null) {

            if (TextUtils.isEmpty(getTitle().getValue())) {
                withView(baseView -> baseView.showMessage(R.string.post_title_required_msg));
                return null;
            }

            if (TextUtils.isEmpty(getText().getValue())) {
                withView(baseView -> baseView.showMessage(R.string.post_text_required_msg));
                return null;
            }
        }

        final PostRequest postRequest = new PostRequest();

        postRequest.setAudioUrl(getAudioUrl().getValue());
        postRequest.setTitle(getTitle().getValue());
        postRequest.setText(getText().getValue());
        postRequest.setDraft(scheduled);

        final PostSettings settings = getSettings().getValue();
        // Without settings the request's scheduled flag and publish date stay unset, and a null
        // date leaves only the date unset.
        if (settings != null) {

            postRequest.setScheduled(settings.isScheduled());

            if (settings.getDate() != null) {
                postRequest.setPublishDate(settings.getDate());
            }
        }

        final LatLng latLng = getLocation().getValue();
        if (latLng != null) {

            // The address is looked up at build time, so each retry looks it up again.
            final String address = LocationUtils.getAddressFromLocation(latLng, ApplicationContext.getContext());
            postRequest.setLocation(new LocationDto()
                    .latitude(latLng.latitude)
                    .longitude(latLng.longitude)
                    .address(address)
            );
        }

        // An empty tag list is sent as no tags.
        if (tags.getValue() != null && !tags.getValue().isEmpty()) {
            postRequest.setTags(tags.getValue());
        }

        if (getRepost().getValue() != null) {
            postRequest.setRepostId(getRepost().getValue().getId());
        }

        return postRequest;
    }

    /**
     * confirmAttachmentReplace receives the request code, which can be passed back to launchPicker
     * to open that picker without the replace check.
     */
    public interface PostComposeView extends BaseView {

        void pickVideo();

        void pickImage();

        void showPublishConfirm();

        void showDiscardWarning();

        void showTags(List<String> tags);

        void confirmAttachmentReplace(int position);

        void showAudio(String audioUrl);

        void pickFile();
    }
}
