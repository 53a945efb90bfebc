/*
 * Shows a video preview image with an open button. initView sets the button's click listener once,
 * and it forwards whatever video is bound at tap time to the VideoListener, if one is set. bind
 * swaps the video and reloads the preview through ImageLoadUtils, with a video placeholder.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import com.bumptech.glide.RequestManager;
import news.letknow.swagger.model.VideoWithDateDto;

public class VideoView extends FrameLayout {

    private VideoViewHolder holder;

    /**
     * Null until the first bind; a tap before then forwards null.
     */
    private VideoWithDateDto video;

    public interface VideoListener {
        void onVideoOpen(VideoWithDateDto video);
    }

    private VideoListener listener;

    public VideoView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_video, this);
        holder = new VideoViewHolder(this);
        // Reads listener and video at tap time, so later setters and binds take effect.
        holder.openVideo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVideoOpen(video);
            }
        });
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * video must be non-null, since its preview URL is read right away.
     */
    public void bind(VideoWithDateDto video, RequestManager requestManager){
        this.video = video;
        ImageLoadUtils.loadImage(holder.preview, video.getPreviewUrl(), getContext().getResources().getDrawable(R.drawable.ic_placeholder_video));

    }

    private static class VideoViewHolder {

        private final ImageView preview;
        private final ImageButton openVideo;

        /**
         * The casts rely on view_video defining these ids with these view types.
         */
        private VideoViewHolder(View view) {
            preview = (ImageView) view.findViewById(R.id.video_preview);
            openVideo = (ImageButton) view.findViewById(R.id.open_video);
        }
    }
}
