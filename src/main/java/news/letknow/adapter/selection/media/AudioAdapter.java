/*
 * Lists audio attachments, each with a play button, and plays them through a single MediaPlayer
 * held by the adapter. Every play press and every completion goes through togglePlayback, which
 * releases the current player before starting another, so at most one recording plays at a time.
 */
package news.letknow.adapter.selection.media;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import news.letknow.R;
import news.letknow.binding.AudioItemBinding;
import news.letknow.database.MediaDao.Attachment;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.view.DocumentView;

/**
 * The audio list: a row per recording with its name and size and a button that plays it; one
 * plays at a time, and pressing the playing one's button stops it.
 */
public class AudioAdapter extends MediaAdapter<MediaItem> {
    private MediaPlayer player;
    /**
     * The item being played; it is null exactly when player is null, since both are set and
     * cleared together.
     */
    private MediaItem playing;

    public AudioAdapter(MediaList<MediaItem> items) {
        super(items);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new BindingHolder<AudioItemBinding>(parent, R.layout.conversation_shared_audio_item);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, MediaItem item, boolean selected) {
        Attachment attachment = item.getAttachment();
        ((DocumentView) holder.itemView.findViewById(R.id.file)).setDocument(attachment.getFileName(), attachment.getSize());
        bindCheckBox((CheckBox) holder.itemView.findViewById(R.id.checkbox), selected);
        // The listener is set on every bind because recycled rows show other items.
        holder.itemView.findViewById(R.id.play).setOnClickListener(v -> togglePlayback(item));
    }

    /** Stops and releases the playing recording, if one plays. */
    public void stopPlayback() {
        if (playing != null) {
            togglePlayback(playing);
        }
    }

    private void togglePlayback(MediaItem item) {
        // Checked before the release below, which clears playing: pressing A while A plays stops
        // it, and pressing B while A plays stops A and starts B.
        boolean wasPlaying = item.equals(playing);
        if (player != null) {
            player.release();
            player = null;
            playing = null;
        }
        if (wasPlaying) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(item.getAttachment().getFile().getPath());
            // Playback starts only when asynchronous preparation finishes, and when it ends,
            // toggling the same item releases the player.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> togglePlayback(item));
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
            playing = item;
        } catch (IOException e) {
            // A file that cannot be opened leaves nothing playing.
            mediaPlayer.release();
        }
    }
}
