/*
 * Drives the post composer screen. It reads the blocked flag from its arguments; if the user may
 * post, it observes the view model's attachment, location, link, settings, repost and tag values
 * and redraws the matching views. User input flows back into the view model through click
 * listeners, dialogs and activity results. Several redraws also write the current value to
 * UserProfileStore as a draft. The draftDiscarded flag is set only by the delete choice in the
 * discard dialog; it stops further text draft writes and makes onStop clear the stored draft.
 */
package news.letknow.blogs.feature.posts.compose;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import news.letknow.R;
import news.letknow.blogs.feature.posts.PostSettingsActivity;
import news.letknow.blogs.feature.posts.actions.ExtendedPostCallback;
import news.letknow.blogs.feature.posts.actions.QueryListener;
import news.letknow.blogs.feature.posts.adapters.HashtagAdapter;
import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;
import news.letknow.blogs.model.PostSettings;
import news.letknow.blogs.util.AttachmentPicker;
import news.letknow.blogs.util.DateTimeUtils;
import news.letknow.blogs.util.LifecycleTaskManager;
import news.letknow.blogs.util.LocationUtils;
import news.letknow.blogs.util.UserProfileStore;
import news.letknow.blogs.util.UriUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.view.AudioPlayerView;
import news.letknow.blogs.view.NewRepostView;
import news.letknow.blogs.view.PostSettingView;
import news.letknow.blogs.view.images.PostImagesView;
import news.letknow.blogs.view.video.VideoPlayerView;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.common.dialogs.LinkDialog;
import news.letknow.common.dialogs.AttachDialog;
import news.letknow.common.dialogs.TagsDialog;
import news.letknow.binding.PostEditorBinding;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.permissions.Permissions;
import news.letknow.swagger.model.PostDto;

/**
 * Serves as the view model's PostComposeView and hands the view model itself out as the tags
 * listener, query listener and post callback.
 */
public class PostCreateFragment extends BaseFragment2<PostComposeViewModel.PostComposeView, PostComposeViewModel, PostEditorBinding> implements LinkDialog.Callback, AttachDialog.Callback, TagsDialog.Callback, PostComposeViewModel.PostComposeView {

    /**
     * Created with the fragment, so it already exists when onActivityResult offers it each OK
     * result first.
     */
    private final AttachmentPicker postActionHelper = new AttachmentPicker(this);

    /**
     * Assigned in onActivityCreated; every update and setup helper below dereferences it, so none
     * may run earlier.
     */
    private PostFormViews views;
    private HashtagAdapter attachmentsAdapter;
    /**
     * Set only by the delete choice in the discard dialog and never reset here; it suppresses
     * focus-loss text saves and makes onStop clear the draft.
     */
    private boolean draftDiscarded;

    private RequestManager imageLoader;

    /**
     * When true, the form is replaced by an error text and no observers or listeners are installed
     * at all.
     */
    private boolean userBlocked;

    /**
     * Packs the inputs into the argument bundle under fixed keys; in this class only
     * EXTRA_USER_BLOCKED is read back, in onActivityCreated.
     */
    public static PostCreateFragment newInstance(PostDto post, PostDto repostPost, boolean canPostpone, boolean userBlocked, boolean shouldLoadProfile) {
        PostCreateFragment postCreateFragment = new PostCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_POST", post);
        bundle.putParcelable("EXTRA_REPOST_POST", repostPost);
        bundle.putBoolean("EXTRA_CAN_POSTPONE", canPostpone);
        bundle.putBoolean("EXTRA_USER_BLOCKED", userBlocked);
        bundle.putBoolean("EXTRA_SHOULD_LOAD_DRAFT", shouldLoadProfile);
        postCreateFragment.setArguments(bundle);
        return postCreateFragment;
    }

    @Override
    protected PostComposeViewModel createViewModel() {
        // The view model is scoped to this fragment and built through ArgumentsViewModelFactory,
        // which receives the fragment.
        return ViewModelProviders.of(this, new ArgumentsViewModelFactory(this)).get(PostComposeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_post;
    }

    @Override
    protected PostComposeViewModel.PostComposeView createActions() {
        return this;
    }

    @Override
    public TagsDialog.TagsListener getTagsListener() {
        return getViewModel();
    }

    @Override
    public QueryListener getQueryListener() {
        return getViewModel();
    }

    @Override
    public ExtendedPostCallback getPostCallback() {
        return getViewModel();
    }

    @Override
    protected String getScreenTitle() {
        // Picks the repost title only when a repost value is already present at the moment the
        // title is requested.
        if (getViewModel().getRepost().getValue() == null) {
            return getString(R.string.new_post);
        }
        return getString(R.string.repost);
    }

    private void setupTextInputs() {
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher(this);
        views.titleInput.addTextChangedListener(textChangeWatcher);
        views.textInput.addTextChangedListener(textChangeWatcher);
        // Leaving the title field stores non-empty text as draft unless the draft was discarded;
        // empty text writes nothing, so a previously stored title stays in the store.
        views.titleInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String titleValue = views.titleInput.getText().toString();
                if(!TextUtils.isEmpty(titleValue) && !draftDiscarded)
                    UserProfileStore.setTitle(getContext(), titleValue);
            }
        });
        // Same rule for the body text, stored through setText.
        views.textInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String textValue = views.textInput.getText().toString();
                if(!TextUtils.isEmpty(textValue) && !draftDiscarded)
                    UserProfileStore.setText(getContext(), textValue);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The loader must exist before observers fire, because the video player and repost view
        // are given it.
        imageLoader = ImageLoaderProvider.with(getActivity());
        // Built before the blocked check, since showBlockedState also works through these views.
        views = new PostFormViews(getActivity(), getView());
        if (getArguments() != null) {
            userBlocked = getArguments().getBoolean("EXTRA_USER_BLOCKED", false);
        }
        if (userBlocked) {
            showBlockedState();
            return;
        }
        observeViewModel();
        setupViews();
        bindClicks();
    }

    /**
     * Returns false so the host handles back when editing an existing post. Otherwise back is
     * always consumed: with loading null or false the view model's onBackPressed runs, and while
     * loading is true confirmPublish is called instead.
     */
    public boolean onBackPressed() {
        if (getViewModel().hasExistingPost()) {
            return false;
        }
        if (getViewModel().getLoading().getValue() == null || !getViewModel().getLoading().getValue()) {
            getViewModel().onBackPressed();
            return true;
        }
        getViewModel().confirmPublish();
        return true;
    }

    @Override
    public void pickImage() {
        postActionHelper.requestImageCapture(true);
    }

    @Override
    public void pickVideo() {
        postActionHelper.requestVideoPick();
    }

    /**
     * Every observer is tied to this fragment's view lifecycle. The audio and video observers load
     * or clear the player, then the update methods show or hide it from the current value.
     */
    private void observeViewModel() {
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loadingObserver);
        // A non-null uri loads and shows the player; null clears it. updateAudio then re-reads the
        // value, hiding the player for null and storing the file path as draft otherwise.
        Observer<Uri> audioObserver = uri -> {
            if (uri != null) {
                views.audioPlayer.setAudio(uri);
                views.audioPlayer.setVisibility(View.VISIBLE);
            } else {
                views.audioPlayer.clear();
            }
            updateAudio();
        };
        Observer<Uri> videoObserver = uri -> {
            if (uri != null) {
                views.videoPlayer.setVideo(imageLoader, uri);
                views.videoPlayer.setVisibility(View.VISIBLE);
            } else {
                views.videoPlayer.clear();
            }
            updateVideo();
        };
        // Images, location and settings observers ignore the delivered value and redraw from the
        // view model's current value.
        Observer<List<Uri>> imagesObserver = uris -> updateImages();
        Observer<LatLng> locationObserver = latLng -> updateLocation();
        Observer<String> linkObserver = link -> updateLink(link);
        Observer<PostSettings> settingsObserver = postSettings -> {
            updateSettingsButton();
            updateSubmitState();
        };
        getViewModel().getVideoUri().observe(getViewLifecycleOwner(), videoObserver);
        getViewModel().getFileUri().observe(getViewLifecycleOwner(), audioObserver);
        getViewModel().getImageUris().observe(getViewLifecycleOwner(), imagesObserver);
        getViewModel().getLocation().observe(getViewLifecycleOwner(), locationObserver);
        getViewModel().getAudioUrl().observe(getViewLifecycleOwner(), linkObserver);
        getViewModel().getSettings().observe(getViewLifecycleOwner(), settingsObserver);
        getViewModel().getRepost().observe(getViewLifecycleOwner(), postDto -> showRepost(postDto));
        // Every tag list change is pushed to the adapter and saved to the draft store. LiveData
        // delivers only once the view lifecycle is started, so the adapter built in setupViews
        // exists by then.
        getViewModel().getTags().observe(getViewLifecycleOwner(), tags -> {
            attachmentsAdapter.setHashtags(tags);
            UserProfileStore.setTags(getContext(), tags);
        });
        LifecycleTaskManager.bindToLifecycle(getViewLifecycleOwner().getLifecycle(), views.audioPlayer, views.videoPlayer);

    }

    /**
     * The first updateSubmitState sets the label and enabled state before anything else. The last
     * one is needed because restoreDraftText fills the inputs before setupTextInputs attaches the
     * watcher in bindClicks, so the watcher never sees the restored text.
     */
    private void setupViews() {
        updateSubmitState();
        updateLocation();
        setupHashtags();
        updateSettingsButton();
        updateAudio();
        updateImages();
        updateVideo();
        restoreDraftText();
        updateSubmitState();
    }

    /**
     * Reads the current value instead of taking an argument, so it serves both the initial setup
     * and the observer.
     */
    private void updateAudio() {
        Uri fileUri = getViewModel().getFileUri().getValue();
        if (fileUri != null) {
            views.audioPlayer.setAudio(fileUri);
            views.audioPlayer.setVisibility(View.VISIBLE);
            String audioPath = UriUtils.getPath(getContext(), fileUri);
            UserProfileStore.setAudioPath(getContext(), audioPath);
        } else {
            views.audioPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Enabled when a repost is set or either field has text. Example: empty title, body "hi" gives
     * enabled at full alpha; both empty with no repost gives disabled at half alpha.
     */
    final void updateSubmitState() {
        updateSubmitLabel();
        boolean titleNotEmpty = !TextUtils.isEmpty(views.titleInput.getText().toString());
        boolean textNotEmpty = !TextUtils.isEmpty(views.textInput.getText().toString());
        setSubmitEnabled(getViewModel().getRepost().getValue() != null || titleNotEmpty || textNotEmpty);
    }

    /**
     * Label precedence: editing an existing post gives done; a schedule date gives schedule;
     * otherwise the settings' scheduled flag gives publish_for_me; otherwise publish.
     */
    private void updateSubmitLabel() {
        PostSettings settingsValue = getViewModel().getSettings().getValue();
        int text;
        if (getViewModel().hasExistingPost())
            text = R.string.done;
        else if (hasSchedule())
            text = R.string.schedule;
        else if (settingsValue != null && settingsValue.isScheduled())
            text = R.string.publish_for_me;
        else
            text = R.string.publish;
        views.postButton.setText(text);
    }

    private void updateImages() {
        List<Uri> uris = getViewModel().getImageUris().getValue();
        // Shown only for a non-empty list; a null or empty list is still passed on to the view and
        // the draft store as is.
        ViewVisibility.setVisible(views.imagesView, uris != null && !uris.isEmpty());
        views.imagesView.setImages(uris);
        UserProfileStore.setImageUris(getContext(), uris);
    }

    /**
     * Shows the row only when an address can be resolved for the point, and stores the coordinates
     * as draft. A null location leaves visibility untouched; hiding on removal is done by the
     * delete listener.
     */
    private void updateLocation() {
        if (getViewModel().getLocation().getValue() != null) {
            String addressFromLocation = LocationUtils.getAddressFromLocation(getViewModel().getLocation().getValue(), requireContext());
            LatLng latLngValue = getViewModel().getLocation().getValue();
            if (!TextUtils.isEmpty(addressFromLocation) && latLngValue != null) {
                views.locationSetting.setSettingTitle(addressFromLocation);
                ViewVisibility.show(views.locationSetting);
                UserProfileStore.setLocation(getContext(), latLngValue.latitude, latLngValue.longitude);
            }
        }
    }

    /**
     * With a schedule date the row shows the date summary, the white icon and the settings
     * background; without one it shows no text, the plain icon and a transparent background, since
     * color 0 has zero alpha.
     */
    private void updateSettingsButton() {
        String str;
        int iconRes;
        Drawable backDrawable;
        if (hasSchedule()) {
            str = settingsSummary();
            iconRes = R.drawable.ic_preferences_white;
            backDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_post_settings);
        } else {
            str = "";
            iconRes = R.drawable.ic_preferences;
            backDrawable = new ColorDrawable(0);
        }
        views.settingsText.setBackground(backDrawable);
        views.settingsText.setText(str);
        views.settingsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    /**
     * Runs only when the store reports a draft, and takes the text from the view model's title and
     * text values rather than from the store.
     */
    private void restoreDraftText() {
        if (UserProfileStore.hasDraft(getContext())){
            views.titleInput.setText(getViewModel().getTitle().getValue());
            views.textInput.setText(getViewModel().getText().getValue());
        }
    }

    /**
     * Same pattern as updateAudio, but the player also needs the image loader.
     */
    private void updateVideo() {
        Uri videoUri = getViewModel().getVideoUri().getValue();
        if (videoUri != null) {
            views.videoPlayer.setVideo(imageLoader, videoUri);
            views.videoPlayer.setVisibility(View.VISIBLE);
            String pathValue = UriUtils.getPath(getContext(), videoUri);
            UserProfileStore.setVideoPath(getContext(), pathValue);
        } else {
            views.videoPlayer.setVisibility(View.GONE);
        }
    }

    private void updateLink(String link) {
        // Visible only for a non-null link; the title is set in both cases.
        ViewVisibility.setVisible(views.linkSetting, link != null);
        views.linkSetting.setSettingTitle(link);
    }

    /**
     * Disables submit and replaces the whole form with the inactive-user message.
     */
    private void showBlockedState() {
        setSubmitEnabled(false);
        views.rootLayout.setVisibility(View.GONE);
        views.errorText.setVisibility(View.VISIBLE);
        views.errorText.setText(R.string.USER_NOT_ACTIVE);
    }

    /**
     * Formats the schedule date twice into the template. Example: a date of 5 March 14:30 gives
     * "05.03" and "14:30". Returns empty text when there are no settings.
     */
    private String settingsSummary() {
        PostSettings settingsValue = getViewModel().getSettings().getValue();
        if (settingsValue != null) {
            String formatDateTimeValue = DateTimeUtils.formatDateTime("dd.MM", settingsValue.getDate());
            String formatDateTimValue = DateTimeUtils.formatDateTime("HH:mm", settingsValue.getDate());
            return getString(R.string.post_settings_tmpl, formatDateTimeValue, formatDateTimValue);
        }
        return "";
    }

    private void setupHashtags() {
        // Tags scroll horizontally in a single row.
        views.hashtagsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the view model along with the attached-tags mode.
        attachmentsAdapter = new HashtagAdapter(HashtagAdapter.HashtagMode.ATTACHED_TAGS, getViewModel());
        views.hashtagsList.setAdapter(attachmentsAdapter);
    }

    private void setupAddLocation() {
        // Passes null as the start point, unlike the location row click, which passes the current
        // point.
        views.addLocationButton.setOnClickListener(view -> LocationUtils.launchPlacePicker(PostCreateFragment.this, null));
    }

    private void setupLocationDelete() {
        // Hides the row and clears the view model value, then writes 0, 0 to the draft location.
        views.locationSetting.setDeleteButtonOnCLickListener(v -> {
            ViewVisibility.hide(views.locationSetting);
            getViewModel().getLocation().setValue(null);
            UserProfileStore.setLocation(getContext(), 0, 0);
        });
    }

    /**
     * Runs after setupViews, so draft text restored there does not pass through the watcher or the
     * focus listeners.
     */
    private void bindClicks() {
        views.postButton.setOnClickListener(view -> getViewModel().publishPost());
        // Clears the link in the store and the view model, then hides the row directly.
        views.linkSetting.setDeleteButtonOnCLickListener(view -> {
            UserProfileStore.setAudioUrl(getContext(), null);
            getViewModel().setAudioUrl(null);
            updateLink(null);
        });
        // The chosen settings come back through onActivityResult in the settings case.
        views.settingsText.setOnClickListener(view -> PostSettingsActivity.start(
                PostCreateFragment.this,
                getViewModel().getSettings().getValue(),
                getViewModel().canPostpone()
        ));
        views.attachButton.setOnClickListener(view -> AttachDialog.show(requireContext(), getChildFragmentManager()));
        // Reopens the picker at the current point, and does nothing while no location is set.
        views.locationSetting.setOnClickListener(view -> {
                    LatLng latLng = getViewModel().getLocation().getValue();
                    if (latLng != null) {
                        LocationUtils.launchPlacePicker(PostCreateFragment.this, latLng);
                    }
                }
        );
        views.linkSetting.setOnClickListener(view -> LinkDialog.show(getChildFragmentManager(), getViewModel().getAudioUrl().getValue()));
        views.imagesView.setOnImageRemoveListener(getViewModel()::removeImage);
        // Clears the stored path before the view model value; the audio observer then clears and
        // hides the player.
        views.audioPlayer.setOnRemoveListener((audioPlayerView, uri) -> {
            UserProfileStore.setAudioPath(getContext(), null);
            getViewModel().setFile(null);
        });
        views.videoPlayer.setOnRemoveListener((videoPlayerView, uri) -> {
            UserProfileStore.setVideoPath(getContext(), null);
            getViewModel().setVideo(null);
        });
        setupTextInputs();
        setupAddLocation();
        setupLocationDelete();
    }

    @Override
    public void confirmAttachmentReplace(int pickerType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.attach_change_confirm_msg);
        // Only the continue button relaunches the picker of the given type; cancel just closes the
        // dialog.
        builder.setPositiveButton(R.string.continue_btn, (dialogInterface, which) -> getViewModel().launchPicker(pickerType));
        builder.setNegativeButton(R.string.cancel_btn, null);
        builder.show();
    }

    private void showRepost(PostDto post) {
        // A repost hides attach, add-location, title and hashtags. A later null value hides only
        // the repost view and leaves those hidden.
        if (post != null) {
            views.repostView.setVisibility(View.VISIBLE);
            views.repostView.bind(imageLoader, post);
            views.attachButton.setVisibility(View.GONE);
            views.addLocationButton.setVisibility(View.GONE);
            views.titleInput.setVisibility(View.GONE);
            views.hashtagsList.setVisibility(View.GONE);
        } else {
            views.repostView.setVisibility(View.GONE);
        }
    }

    private void setLocation(Place place) {
        // A null place, as from a picker returning nothing, leaves the location unchanged.
        if (place != null) {
            getViewModel().setLocation(place.getLatLng());
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        views.postButton.setEnabled(enabled);
        // Disabled state is shown at half opacity.
        float alpha = enabled ? 1.f : 0.5f;
        views.postButton.setAlpha(alpha);
    }

    /**
     * A schedule means settings with a date. This is separate from the isScheduled flag used for
     * the publish_for_me label.
     */
    private boolean hasSchedule() {
        PostSettings settingsValue = getViewModel().getSettings().getValue();
        return settingsValue != null && settingsValue.getDate() != null;
    }

    @Override
    public void showTags(List<String> list) {
        TagsDialog.show(getChildFragmentManager(), list);
    }

    @Override
    public void showAudio(String url) {
        LinkDialog.show(getChildFragmentManager(), url);
    }

    @Override
    public void pickFile() {
        postActionHelper.launchAudioPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than OK are dropped before any handler sees them, including the base
        // class.
        if (resultCode != Activity.RESULT_OK)
            return;
        // The attachment helper gets first claim; when it reports the code as handled, nothing
        // else runs.
        if (postActionHelper != null && postActionHelper.onActivityResult(requestCode, intent, getViewModel(), getActivity()))
            return;
        switch (requestCode) {
            // settings returned by the post settings screen
            case 1110: {
                // Without data there is no settings extra to apply.
                if (intent == null) return;
                PostSettings settings = intent.getParcelableExtra("EXTRA_POST_SETTINGS");
                getViewModel().setSettings(settings);
                break;
            }
            // place chosen in the place picker
            case 1100: {
                setLocation(PlacePicker.getPlace(requireContext(), intent));
                break;
            }
            default:
                // Request codes not handled here go to the base class.
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void showDiscardWarning() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.draft_msg)
                .setPositiveButton(R.string.draft_save, (dialogInterface, i) -> {
                    // The field still focused has not stored its text yet.
                    views.titleInput.clearFocus();
                    views.textInput.clearFocus();
                    getViewModel().postponeOrClose(true);
                })
                .setNegativeButton(R.string.draft_delete, (dialogInterface, i) -> {
                    // Set before postponeOrClose, so focus loss caused by closing skips the draft
                    // write and onStop later clears the draft.
                    draftDiscarded = true;
                    getViewModel().postponeOrClose(false);
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Permissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showPublishConfirm() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.post_create_warning);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    @Override
    public void onStop() {
        // The draft is cleared on each stop once discarded, not only when the screen closes.
        super.onStop();
        if (draftDiscarded){
            UserProfileStore.clearDraft(getContext());
        }
    }

    /**
     * Looks up each form view once, so the helpers above avoid repeated searches.
     */
    private static class PostFormViews {
        private final EditText titleInput;
        private final EditText textInput;
        private final RecyclerView hashtagsList;
        private final PostSettingView locationSetting;
        private final PostSettingView linkSetting;
        private final Button postButton;
        private final ImageButton attachButton;
        private final ImageButton addLocationButton;
        private final TextView settingsText;
        private final PostImagesView imagesView;
        private final AudioPlayerView audioPlayer;
        private final VideoPlayerView videoPlayer;
        private final NewRepostView repostView;
        private final RelativeLayout rootLayout;
        private final TextView errorText;

        private PostFormViews(Activity activity, View view) {
            // The submit button is looked up in the host activity, not in the fragment's own view,
            // so it must exist in the activity layout.
            this.postButton = activity.findViewById(R.id.post_create);
            this.titleInput = view.findViewById(R.id.post_title);
            this.textInput = view.findViewById(R.id.post_text);
            this.hashtagsList = view.findViewById(R.id.hashtags_list);
            this.locationSetting = view.findViewById(R.id.post_location);
            this.linkSetting = view.findViewById(R.id.post_link);
            this.attachButton = view.findViewById(R.id.post_attach);
            this.addLocationButton = view.findViewById(R.id.post_add_location);
            this.settingsText = view.findViewById(R.id.post_settings);
            this.imagesView = view.findViewById(R.id.post_images);
            this.audioPlayer = view.findViewById(R.id.post_audio);
            this.videoPlayer = view.findViewById(R.id.post_video);
            this.repostView = view.findViewById(R.id.repostContent);
            this.rootLayout = view.findViewById(R.id.root_layout);
            this.errorText = view.findViewById(R.id.txt_err_msg);
        }
    }
}
