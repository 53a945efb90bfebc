/*
 * Plays one audio address with a lazily created MediaPlayer and shows its name with play/pause,
 * remove and download buttons. setAudio drops any player of a different address. The first tap on
 * play builds the player, runs the play listener, takes audio focus and starts. pause keeps the
 * player so playing resumes where it stopped, while cancel releases it so the next play starts
 * afresh. Both give up focus and show the play icon, and the lifecycle manager can call either.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.letknow.blogs.util.DateTimeUtils;
import news.letknow.blogs.util.LifecycleTaskManager;

/**
 * Player of an audio file attached to a post or a comment: the file's name, a play/pause button
 * and a button that removes the file.
 */
public class AudioPlayerView extends FrameLayout implements LifecycleTaskManager.LifecycleTask {

    private final TextView nameView;
    private final ImageButton playButton;
    private final ImageButton removeButton;
    private final ImageButton downloadButton;
    /**
     * Null until the first play and again after cancel.
     */
    private MediaPlayer player;
    private Uri uri;
    private Runnable onPlayListener;
    final AudioManager audioManager;
    /**
     * Only a permanent loss of focus pauses; transient losses leave playback running.
     */
    final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focus -> {
        if (focus == AudioManager.AUDIOFOCUS_LOSS) {
            pause();
        }
    };

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> togglePlay());
        nameView = new TextView(context);
        removeButton = new ImageButton(context);
        removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        row.addView(playButton);
        row.addView(nameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        downloadButton = new ImageButton(context);
        downloadButton.setImageResource(android.R.drawable.stat_sys_download);
        // Stays hidden until a download listener is set.
        downloadButton.setVisibility(GONE);
        row.addView(removeButton);
        row.addView(downloadButton);
        addView(row);
    }

    public void setAudio(Uri uri) {
        // Setting the same address again keeps the current player and its position; a null address
        // always goes on to clear it.
        if (uri != null && uri.equals(this.uri)) {
            return;
        }
        cancel();
        this.uri = uri;
        nameView.setText(uri != null ? uri.getLastPathSegment() : null);
    }

    /** An audio file on the server: its name and length; it can be downloaded, not removed. */
    public void setAudio(String url, double durationSeconds) {
        setAudio(Uri.parse(url));
        // The length is cut to whole seconds before formatting, so 125.9 seconds counts as 125;
        // this text replaces the name set just above.
        nameView.setText(uri.getLastPathSegment() + " " + DateTimeUtils.formatDuration((long) durationSeconds));
        removeButton.setVisibility(GONE);
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        downloadButton.setVisibility(VISIBLE);
        downloadButton.setOnClickListener(v -> listener.onDownload(this, uri != null ? uri.toString() : null));
    }

    public Uri getAudio() {
        return uri;
    }

    public void clear() {
        cancel();
        uri = null;
        nameView.setText(null);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        removeButton.setOnClickListener(v -> listener.onRemove(this, uri));
    }

    private void togglePlay() {
        if (player != null && player.isPlaying()) {
            pause();
            return;
        }
        // MediaPlayer.create gives null when the address cannot be prepared, and then the tap does
        // nothing.
        if (player == null && uri != null) {
            player = MediaPlayer.create(getContext(), uri);
            if (player != null) {
                player.setOnErrorListener(new AudioPlayerErrorListener(this));
                // At the end of the audio the view goes back to its paused state and keeps the
                // player.
                player.setOnCompletionListener(mp -> pause());
            }
        }
        if (player != null) {
            if (onPlayListener != null) {
                // Runs before start, so a host can stop another player first.
                onPlayListener.run();
            }
            audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            player.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        // Focus is given up even when nothing was playing.
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void cancel() {
        if (player != null) {
            // Releasing frees the player; a later play creates a new one from the start of the
            // audio.
            player.release();
            player = null;
        }
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Runs before each start of the audio. */
    public void setOnPlayListener(Runnable listener) {
        onPlayListener = listener;
    }

    public void stop() {
        // Same as cancel: the player is released, not paused.
        cancel();
    }

    public interface OnDownloadListener {
        void onDownload(AudioPlayerView view, String url);
    }

    public interface OnRemoveListener {
        void onRemove(AudioPlayerView view, Uri uri);
    }
}
