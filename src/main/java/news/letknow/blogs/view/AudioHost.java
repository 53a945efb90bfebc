package news.letknow.blogs.view;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.util.LifecycleTaskManager;
import news.letknow.swagger.model.AudioWithDateDto;

/**
 * A row of a blog's shared audios: the audio's player and a button that downloads the file. While
 * the row is touched the host's paging stops (state 0) and goes on after (state 1).
 */
public class AudioHost extends LinearLayout {

    public interface AudioListener {
        void onSheetStateChanged(int newState);

        /** The player that plays now; the one before it stops. */
        void setAudioPlayer(AudioPlayerView player);
    }

    private final AudioPlayerView player;
    private AudioListener listener;
    private AudioWithDateDto audio;

    public AudioHost(Context context) {
        super(context);
        player = new AudioPlayerView(context);
        ImageButton download = new ImageButton(context);
        download.setImageResource(android.R.drawable.stat_sys_download);
        download.setContentDescription("download");
        download.setOnClickListener(v -> {
            if (audio != null && audio.getUrl() != null) {
                DownloadUtils.downloadFile(audio.getUrl());
            }
        });
        addView(player, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(download);
    }

    public void setVideoListener(AudioListener listener) {
        this.listener = listener;
    }

    /** The player pauses and stops with this lifecycle. */
    public void setParentLifecycle(Lifecycle lifecycle) {
        LifecycleTaskManager.bindToLifecycle(lifecycle, player);
    }

    /** Shows the audio; with autoPlay, starting it hands the player to the listener, which stops the one before. */
    public void bindAudio(AudioWithDateDto audio, boolean autoPlay) {
        this.audio = audio;
        player.stop();
        player.setAudio(audio.getUrl() != null ? Uri.parse(audio.getUrl()) : null);
        player.setOnPlayListener(autoPlay && listener != null ? () -> listener.setAudioPlayer(player) : null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onSheetStateChanged(0);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onSheetStateChanged(1);
            }
        }
        return false;
    }
}
