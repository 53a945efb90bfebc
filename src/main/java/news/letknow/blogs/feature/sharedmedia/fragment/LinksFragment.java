/*
 * Lists a blog's shared links and opens a tapped link in another app. The blog id travels through
 * the arguments to LinksViewModelFactory, which builds the view model. onActivityCreated then
 * sends the view model's items and loading state into LinkAdapter. The fragment is both the
 * adapter's retry listener and its link listener.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.sharedmedia.adapter.LinkAdapter;
import news.letknow.blogs.feature.sharedmedia.viewmodel.LinksViewModel;
import news.letknow.blogs.view.LinkView;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.binding.SharedMediaFragmentBinding;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.LinkWithDateDto;

public class LinksFragment extends BaseFragment2<BaseView, LinksViewModel, SharedMediaFragmentBinding>
        implements LoadingStateView.RetryListener, LinkView.LinkListener {

    static final String EXTRA_BLOG_ID = "EXTRA_BLOG_ID";

    private RequestManager imageLoader;
    private LinkAdapter adapter;

    /**
     * A null blogId leaves the key absent, so the factory reads the id back as null.
     */
    public static LinksFragment newInstance(Long blogId) {
        LinksFragment fragment = new LinksFragment();
        Bundle arguments = new Bundle();
        if (blogId != null) {
            arguments.putSerializable(EXTRA_BLOG_ID, blogId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupViews() {
        adapter = new LinkAdapter(this, this);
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
        // setupViews has to run before these lines, because adapter::submitList binds the adapter
        // at this point. The view lifecycle owner removes the observers when the view is torn
        // down, so a recreated view does not collect duplicates.
        getViewModel().getItems().observe(getViewLifecycleOwner(), adapter::submitList);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_links;
    }

    @Override
    protected LinksViewModel createViewModel() {
        // ViewModelProviders returns the stored LinksViewModel if this fragment already has one.
        // The factory, and its read of the arguments, runs only when none exists.
        return ViewModelProviders.of(this, new LinksViewModelFactory(this))
                .get(LinksViewModel.class);
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    public void onLinkClick(LinkWithDateDto link) {
        // Opens the URL in whatever app handles ACTION_VIEW. Uri.parse does not validate it.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl())));
        } catch (ActivityNotFoundException ignored) {
            // No app can open this link; the tap is ignored.
        }
    }
}
