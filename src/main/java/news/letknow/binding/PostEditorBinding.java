/*
 * Abstract holder for a post editor layout that exposes seventeen of its views as public final
 * fields, plus a protected PostComposeViewModel slot. The constructor copies each view argument
 * into the field of the same name; it does no inflation or binding, and nothing here assigns
 * viewModel.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;
import news.letknow.blogs.view.AudioPlayerView;
import news.letknow.blogs.view.NewRepostView;
import news.letknow.blogs.view.PostSettingView;
import news.letknow.blogs.view.images.PostImagesView;
import news.letknow.blogs.view.video.VideoPlayerView;
import news.letknow.view.ForcedPlainTextEditText;

public abstract class PostEditorBinding extends ViewDataBinding {

    public final View footer;
    public final PostImagesView imagesView;
    public final RelativeLayout previewContainer;
    public final RecyclerView postList;
    /**
     * settingsView and privacyView share the type PostSettingView, as do bodyField and inputField
     * (ForcedPlainTextEditText) and iconButton and attachButton (ImageButton), so swapping their
     * arguments still compiles.
     */
    public final PostSettingView settingsView;
    public final PostSettingView privacyView;
    public final TextView counterLabel;
    public final ImageButton attachButton;
    public final AudioPlayerView audioPlayer;
    public final LinearLayout actionsContainer;
    public final RelativeLayout container;
    public final NewRepostView repostView;
    public final ForcedPlainTextEditText bodyField;
    public final VideoPlayerView videoPlayer;
    public final ImageButton iconButton;
    public final ForcedPlainTextEditText inputField;
    public final TextView titleLabel;
    /**
     * Left null by the constructor, so it stays null until something else assigns it.
     */
    protected PostComposeViewModel viewModel;

    /**
     * The parameter order differs from the field order above; for example, postList is the second
     * view argument but is declared fourth, so callers must follow this parameter list.
     */
    protected PostEditorBinding(final Object o, final View view, final int n,
                                final View footer, final RecyclerView postList, final RelativeLayout container, final ImageButton iconButton,
                                final ImageButton attachButton, final AudioPlayerView audioPlayer, final PostImagesView imagesView,
                                final PostSettingView settingsView, final PostSettingView privacyView, final TextView titleLabel,
                                final ForcedPlainTextEditText inputField, final ForcedPlainTextEditText bodyField,
                                final VideoPlayerView videoPlayer, final NewRepostView repostView, final RelativeLayout previewContainer,
                                final LinearLayout actionsContainer, final TextView counterLabel) {
        // o, view and n go straight to ViewDataBinding as the binding component, the root view and
        // the number of observed local fields.
        super(o, view, n);
        this.footer = footer;
        this.postList = postList;
        this.container = container;
        this.iconButton = iconButton;
        this.attachButton = attachButton;
        this.audioPlayer = audioPlayer;
        this.imagesView = imagesView;
        this.settingsView = settingsView;
        this.privacyView = privacyView;
        this.titleLabel = titleLabel;
        this.inputField = inputField;
        this.bodyField = bodyField;
        this.videoPlayer = videoPlayer;
        this.repostView = repostView;
        this.previewContainer = previewContainer;
        this.actionsContainer = actionsContainer;
        this.counterLabel = counterLabel;
    }
}
