/*
 * Shows a blog's shared photos in a four-column grid and opens a photo's post when the photo is
 * tapped. The blog id passes through the arguments to PhotosViewModelFactory. onActivityCreated
 * builds the grid and adapter, then feeds the view model's items and loading state to the adapter.
 * PhotosSpanSizeLookup reads the package-visible adapter field to size grid cells, so setupViews
 * creates the adapter before installing the lookup's grid.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.posts.PostDetails;
import news.letknow.blogs.feature.sharedmedia.adapter.PhotoAdapter;
import news.letknow.blogs.feature.sharedmedia.viewmodel.PhotosViewModel;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.PhotoView2;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.core.decoration.GridSpacingDecoration;
import news.letknow.binding.PhotosFragmentBinding;
import news.letknow.swagger.model.PhotoWithDateDto;

public class PhotosFragment extends BaseFragment2<BaseView, PhotosViewModel, PhotosFragmentBinding>
        implements LoadingStateView.RetryListener, PhotoView2.PhotoListener {

    static final String EXTRA_BLOG_ID = "EXTRA_BLOG_ID";

    /**
     * Package-visible so PhotosSpanSizeLookup can ask it for view types; assigned in setupViews.
     */
    PhotoAdapter adapter;

    /**
     * Adds PostDetails above the activity's content view and records the transaction on the back
     * stack, so Back removes the detail and returns to the grid. It also passes along whether the
     * adapter currently has a footer.
     */
    private void showPostDetail(String postDetailId) {
        PostDetails newFragment = PostDetails.newInstance(postDetailId, adapter.hasFooter());

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(android.R.id.content, newFragment)
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();
    }

    private void setupViews() {
        adapter = new PhotoAdapter(this, this);

        // The span count 4 must match the full-row width that PhotosSpanSizeLookup returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new PhotosSpanSizeLookup(this));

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        // Runs after setupViews so adapter::submitList does not capture a null adapter.
        getViewModel().getItems().observe(getViewLifecycleOwner(), adapter::submitList);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadState);
    }

    public static PhotosFragment newInstance(Long blogId) {
        PhotosFragment fragment = new PhotosFragment();
        Bundle arguments = new Bundle();
        if (blogId != null) {
            arguments.putSerializable(EXTRA_BLOG_ID, blogId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected PhotosViewModel createViewModel() {
        return ViewModelProviders.of(this, new PhotosViewModelFactory(this))
                .get(PhotosViewModel.class);
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    public void onPhotoClick(PhotoWithDateDto photo) {
        // The tapped photo's post id selects which post the detail screen opens.
        showPostDetail(photo.getPostId());
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

}
