/*
 * A MediaPlayer prepared-callback tied to one AudioPlayerView; onPrepared changes no state of that
 * view.
 */
package news.letknow.blogs.view;

import android.media.MediaPlayer;

class AudioPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioPlayerView audioPlayerView;

    AudioPlayerPreparedListener(AudioPlayerView audioPlayerView) {
        this.audioPlayerView = audioPlayerView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
