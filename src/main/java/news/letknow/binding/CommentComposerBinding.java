/*
 * Abstract binding for a comment composer layout. It holds the audio player, send button,
 * plain-text comment input, PostImagesView and video player as public final fields that callers
 * use directly.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.view.AudioPlayerView;
import news.letknow.blogs.view.images.PostImagesView;
import news.letknow.blogs.view.video.VideoPlayerView;
import news.letknow.view.ForcedPlainTextEditText;

public abstract class CommentComposerBinding extends ViewDataBinding {

    public final AudioPlayerView audioPlayer;

    public final Button sendButton;

    public final ForcedPlainTextEditText commentInput;

    public final PostImagesView postImages;

    public final VideoPlayerView videoPlayer;

    /**
     * Subclasses locate the five views and pass them in this order, and the first three arguments
     * go unchanged to ViewDataBinding.
     */
    protected CommentComposerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AudioPlayerView audioPlayer, Button sendButton, ForcedPlainTextEditText commentInput
        , PostImagesView postImages, VideoPlayerView videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.postImages = postImages;
        this.videoPlayer = videoPlayer;
    }

}
