/*
 * Lists audio items with date header rows between them, relying on SharedMediaAdapter for view
 * types, the footer and diffing. Items are matched by AudioWithDateDto.getId. Each item row is a
 * new AudioHost wired to the given listener and parent lifecycle, and each bind passes the
 * autoplay flag on to it. Header rows cast their item to DateItemAudio to read the date title.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.sharedmedia.HeaderHolder;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemAudio;
import news.letknow.blogs.view.AudioHost;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.swagger.model.AudioWithDateDto;

public class AudioAdapter extends SharedMediaAdapter<AudioAdapter.AudioHolder, HeaderHolder, AudioWithDateDto> {

    private final Lifecycle parentLifecycle;

    private final AudioHost.AudioListener audioListener;

    /**
     * This flag is fixed for the adapter's life and is handed to every row on each bind.
     */
    private final boolean autoPlay;

    public AudioAdapter (LoadingStateView.RetryListener listener, AudioHost.AudioListener audioListener, Lifecycle parentLifecycle, boolean isAutoPlayAudio) {
        super (AudioWithDateDto::getId, listener);
        this.audioListener = audioListener;
        this.parentLifecycle = parentLifecycle;
        this.autoPlay = isAutoPlayAudio;
    }

    @Override
    protected AudioHolder createItemHolder (ViewGroup parent) {
        // Each holder gets its own AudioHost, so the listener and lifecycle are set once here, not
        // on every bind.
        AudioHost audioHost = new AudioHost(parent.getContext());
        audioHost.setVideoListener (audioListener);
        audioHost.setParentLifecycle (parentLifecycle);
        // Full width and content height, set in code because the view is built rather than
        // inflated.
        audioHost.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new AudioHolder (audioHost);
    }

    @Override
    protected void bindItem (AudioHolder holder, int position) {
        holder.bind (getItem (position), autoPlay);
    }

    @Override
    protected void bindHeader (HeaderHolder holder, int position) {
        // Only positions with view type 2 reach this method, and those hold DateItem instances, so
        // the cast expects this list's headers to be DateItemAudio.
        DateItemAudio dateItem = (DateItemAudio) getItem (position);
        holder.bindTitle (dateItem.getDateTitle ());
    }

    class AudioHolder extends RecyclerView.ViewHolder {

        public AudioHolder (View itemView) {
            super(itemView);
        }

        /**
         * The autoplay flag is passed on every bind, so a recycled row receives it again along
         * with its new item.
         */
        public void bind(AudioWithDateDto audio, boolean autoPlay){
            ((AudioHost) itemView).bindAudio(audio, autoPlay);
        }
    }
}
