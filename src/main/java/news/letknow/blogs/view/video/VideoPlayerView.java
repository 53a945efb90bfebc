/*
 * Holds a VideoView under a preview image and a remove button. setVideo remembers the address and
 * shows the preview. A tap on the preview hides it and plays the video, and cancel stops playback
 * and brings the preview back. pause and cancel let the lifecycle manager halt the video with its
 * owner.
 */
package news.letknow.blogs.view.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import news.letknow.blogs.util.LifecycleTaskManager;
import com.bumptech.glide.RequestManager;

/**
 * Player of a video attached to a post or a comment: a preview frame until it is tapped, then the
 * video itself, and a button that removes it.
 */
public class VideoPlayerView extends FrameLayout implements LifecycleTaskManager.LifecycleTask {

    private final VideoView videoView;
    private final ImageView previewView;
    private final ImageButton removeButton;
    private Uri uri;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewView.setOnClickListener(v -> play());
        removeButton = new ImageButton(context);
        removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the video, so the preview is drawn on top of it until hidden.
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(removeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    /** Shows the video's preview frame, loaded by the image loader. */
    public void setVideo(RequestManager imageLoader, Uri uri) {
        // The same address again keeps the current playback; a null address always goes through.
        if (uri != null && uri.equals(this.uri)) {
            return;
        }
        cancel();
        this.uri = uri;
        previewView.setVisibility(View.VISIBLE);
        // The preview is loaded from the video's own address.
        imageLoader.load(uri).into(previewView);
    }

    /** Sets the video by its address, with the preview image of another address. */
    public void setVideo(RequestManager imageLoader, String videoUrl, String previewUrl) {
        // Unlike the Uri form, this one resets even for the same address.
        cancel();
        uri = videoUrl != null ? Uri.parse(videoUrl) : null;
        previewView.setVisibility(View.VISIBLE);
        imageLoader.load(previewUrl).into(previewView);
    }

    public Uri getVideo() {
        return uri;
    }

    public void clear() {
        cancel();
        uri = null;
        // Clears the preview picture as well as the address, so a later play does nothing until a
        // new video is set.
        previewView.setImageDrawable(null);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        removeButton.setOnClickListener(v -> listener.onRemove(this, uri));
    }

    public void play() {
        if (uri == null) {
            return;
        }
        // The address is set again on each play, so playback starts from the beginning.
        previewView.setVisibility(View.GONE);
        videoView.setVideoURI(uri);
        videoView.start();
    }

    @Override
    public void pause() {
        // Keeps the position; only cancel stops playback.
        videoView.pause();
    }

    @Override
    public void cancel() {
        videoView.stopPlayback();
        // Back to the preview state, as after setVideo.
        previewView.setVisibility(View.VISIBLE);
    }

    public interface OnRemoveListener {
        void onRemove(VideoPlayerView view, Uri uri);
    }
}
