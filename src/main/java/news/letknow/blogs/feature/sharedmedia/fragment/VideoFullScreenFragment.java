/*
 * Plays one video full screen with a close button. newInstance stores the video as a parcelable
 * argument and onCreate reads it back. onViewCreated binds the views, makes the close button
 * trigger a back press, and starts playback. It also passes the player with this fragment's
 * lifecycle to LifecycleTaskManager.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import news.letknow.R;
import news.letknow.blogs.util.LifecycleTaskManager;
import news.letknow.blogs.view.video.VideoPlayerView;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.VideoWithDateDto;

public class VideoFullScreenFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the single video.
     */
    private static final String EXTRA_PHOTO_LIST_ARRAY = "EXTRA_PHOTO_LIST_ARRAY";
    private VideoWithDateDto video;

    private View closeButton;
    private VideoPlayerView videoPlayer;

    public static VideoFullScreenFragment newInstance(VideoWithDateDto video) {
        VideoFullScreenFragment fragment = new VideoFullScreenFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PHOTO_LIST_ARRAY, video);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPlayer(VideoWithDateDto video) {
        videoPlayer.setVideo(ImageLoaderProvider.with(getActivity()), video.getVideoUrl(), video.getPreviewUrl());
        videoPlayer.play();
        LifecycleTaskManager.bindToLifecycle(getLifecycle(), videoPlayer);
    }

    private void closeFullScreen() {
        // Triggers Back, which pops the back-stack entry that VideosFragment adds when it opens
        // this screen.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // newInstance always sets arguments; a fragment created without them fails here rather
        // than later with a null video.
        if(arguments == null) {
            throw new IllegalStateException();
        }
        video = arguments.getParcelable(EXTRA_PHOTO_LIST_ARRAY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound first, because the listener and player setup below use the
        // fields that bindViews fills.
        bindViews(view);

        closeButton.setOnClickListener((v) -> closeFullScreen());

        setupPlayer(video);
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.close_btn);
        videoPlayer = view.findViewById(R.id.video_player);
    }

}
