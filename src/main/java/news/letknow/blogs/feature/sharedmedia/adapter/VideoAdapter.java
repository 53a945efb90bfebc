/*
 * Lists video items with date header rows, relying on SharedMediaAdapter for view types, the
 * footer and diffing. Each item row is a VideoView given the shared video listener. Each bind
 * hands it the VideoWithDateDto and the Glide RequestManager received at construction. Header rows
 * read their date title from DateItemVideo.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.sharedmedia.HeaderHolder;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemVideo;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.VideoView;
import com.bumptech.glide.RequestManager;
import news.letknow.swagger.model.VideoWithDateDto;

public class VideoAdapter extends SharedMediaAdapter<VideoAdapter.VideoHolder, HeaderHolder, VideoWithDateDto> {
    private final VideoView.VideoListener videoListener;

    /**
     * A Glide request manager shared by all rows and passed to each VideoView on bind.
     */
    private final RequestManager player;

    public VideoAdapter (LoadingStateView.RetryListener listener, VideoView.VideoListener videoListener,
                         RequestManager player) {
        super(VideoWithDateDto::getId, listener);
        this.player = player;
        this.videoListener = videoListener;
    }

    @Override
    protected VideoHolder createItemHolder (@NonNull final ViewGroup parent) {
        // No layout params are set here, so the layout manager's defaults apply to this row.
        VideoView videoView = new VideoView(parent.getContext ());
        videoView.setVideoListener (videoListener);
        return new VideoHolder (videoView);
    }

    @Override
    protected void bindItem (@NonNull VideoHolder holder, int position) {
        holder.bind (getItem (position), player);
    }

    @Override
    protected void bindHeader (final HeaderHolder holder, int position) {
        // Header positions hold DateItem instances, and the cast expects a DateItemVideo here.
        DateItemVideo dateItem = (DateItemVideo) getItem (position);
        holder.bindTitle (dateItem.getDateTitle ());
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        public VideoHolder (View itemView) {
            super(itemView);
        }

        /**
         * The request manager is passed on every bind, so a recycled view gets it along with its
         * new video.
         */
        public void bind (VideoWithDateDto video, RequestManager player) {
            ((VideoView) itemView).bind (video, player);
        }
    }
}
