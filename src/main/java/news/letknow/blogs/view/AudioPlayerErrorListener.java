/*
 * On a MediaPlayer error, gives up the audio focus held by the owning AudioPlayerView, using that
 * view's audioManager and focus-change listener. Returning false tells MediaPlayer the error was
 * not handled here.
 */
package news.letknow.blogs.view;

import android.media.MediaPlayer;

class AudioPlayerErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayerView audioPlayerView;

    AudioPlayerErrorListener(AudioPlayerView audioPlayerView) {
        this.audioPlayerView = audioPlayerView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        audioPlayerView.audioManager.abandonAudioFocus(audioPlayerView.audioFocusChangeListener);
        return false;
    }
}
