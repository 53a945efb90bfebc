/*
 * Shows a blog's shared videos in a three-column grid and opens a tapped video in
 * VideoFullScreenFragment. The blog id goes through the arguments to VideosViewModelFactory.
 * onActivityCreated creates the image loader, builds the adapter and grid, then sends the view
 * model's items and loading state into the adapter. VideosSpanSizeLookup reads the package-visible
 * adapter so that view type 2 spans the whole row.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.sharedmedia.adapter.VideoAdapter;
import news.letknow.blogs.feature.sharedmedia.viewmodel.VideosViewModel;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.VideoView;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.core.decoration.GridSpacingDecoration;
import news.letknow.binding.SharedMediaBinding2;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.VideoWithDateDto;

public class VideosFragment extends BaseFragment2<BaseView, VideosViewModel, SharedMediaBinding2>
        implements LoadingStateView.RetryListener, VideoView.VideoListener {

    static final String EXTRA_BLOG_ID = "EXTRA_BLOG_ID";

    private RequestManager imageLoader;

    /**
     * Package-visible for VideosSpanSizeLookup; created in setupViews.
     */
    VideoAdapter adapter;

    private void setupViews() {
        // imageLoader must already be set; onActivityCreated creates it before calling setupViews.
        adapter = new VideoAdapter(this, this, imageLoader);

        // The span count 3 must equal the full-row size that VideosSpanSizeLookup returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new VideosSpanSizeLookup(this));

        int space = getResources().getDimensionPixelSize(R.dimen.margin_small);
        getBinding().recyclerView.addItemDecoration(new GridSpacingDecoration(space));

        getBinding().recyclerView.setLayoutManager(gridLayoutManager);
        getBinding().recyclerView.setAdapter(adapter);

        getBinding().swipeRefreshLayout.setColorSchemeResources(
                R.color.primary_dark,
                R.color.primary,
                R.color.primary_alpha_focus
        );
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoaderProvider.with(this);
        setupViews();

        // Placed after setupViews because adapter::submitList captures the adapter immediately.
        // The view lifecycle owner detaches these observers when the view is destroyed.
        getViewModel().getItems().observe(getViewLifecycleOwner(), adapter::submitList);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadState);
    }

    public static VideosFragment newInstance(Long blogId) {
        VideosFragment fragment = new VideosFragment();
        Bundle arguments = new Bundle();
        if (blogId != null) {
            arguments.putSerializable(EXTRA_BLOG_ID, blogId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected VideosViewModel createViewModel() {
        // An existing VideosViewModel for this fragment is reused; the factory runs only when none
        // is stored.
        return ViewModelProviders.of(this, new VideosViewModelFactory(this))
                .get(VideosViewModel.class);
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    public void onVideoOpen(VideoWithDateDto video) {
        // Adds the full-screen player above the activity's content and onto the back stack, so
        // Back or the player's close button returns to this grid.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, VideoFullScreenFragment.newInstance(video))
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack((String) null)
                .commit();
    }
}
