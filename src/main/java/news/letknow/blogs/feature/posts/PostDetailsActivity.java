package news.letknow.blogs.feature.posts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import news.letknow.R;
import news.letknow.binding.PostDetailBinding;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.posts.detail.PostViewModel;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.image.ImageLoaderProvider;

/**
 * One post with its actions. It answers its caller with the post as it is now (EXTRA_POST), or
 * with EXTRA_IS_REMOVE_POST once the post was deleted here.
 */
public class PostDetailsActivity extends BaseActivity<PostDetailViewModel.PostDetailView, PostViewModel, PostDetailBinding>
        implements HashtagNavigator.MenuActionsProvider, ScrollCallbacks.FollowActionsProvider,
        PostsRefreshListeners.ShareActionsProvider, ListStateHolder.LikeActionsProvider {

    private PostActionHandler actions;
    private boolean removed;

    public static void start(BaseActivity<?, ?, ?> activity, int requestCode, ExtendedPostDto post, boolean scrollToComments) {
        activity.startActivityForResult(intent(activity, post, scrollToComments), requestCode);
    }

    public static void start(BaseFragment<?> fragment, int requestCode, ExtendedPostDto post, boolean scrollToComments) {
        fragment.startActivityForResult(intent(fragment.requireContext(), post, scrollToComments), requestCode);
    }

    private static Intent intent(android.content.Context context, ExtendedPostDto post, boolean scrollToComments) {
        return new Intent(context, PostDetailsActivity.class)
                .putExtra("EXTRA_POST", (Parcelable) post)
                .putExtra("EXTRA_SCROLL_TO_COMMENTS", scrollToComments);
    }

    @Override
    protected PostViewModel createViewModel() {
        ExtendedPostDto post = getIntent().getParcelableExtra("EXTRA_POST");
        return new PostViewModel(new news.letknow.blogs.feature.posts.actions2.PostDetailViewModel(post.getId()), post);
    }

    @Override
    protected PostDetailViewModel.PostDetailView getView() {
        if (actions == null) {
            // A confirmed delete removes the post and, once the server has done so, closes this screen.
            actions = new PostActionHandler(this, getSupportFragmentManager(), this, post -> {
                removed = true;
                getViewModel().startLoading();
            }, getViewModel()::reloadPost);
        }
        return actions;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setBackButton();
        getBinding().postView.setPostType(PostTypeHelper.PostStatus.BLOG);
        getBinding().postView.setPostListener(getViewModel());
        getBinding().postView.setParenLifeCycle(getLifecycle());
        getViewModel().getPost().observe(this, post -> {
            if (post != null) {
                getBinding().postView.bind(ImageLoaderProvider.with(this), post, false);
            }
        });
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent()
                .putExtra("EXTRA_POST", (Parcelable) getViewModel().getPost().getValue())
                .putExtra("EXTRA_IS_REMOVE_POST", removed));
        super.finish();
    }

    @Override
    public HashtagNavigator.MenuActions getMenuActions() {
        return getViewModel();
    }

    @Override
    public ScrollCallbacks.ScrollPositionProvider getFollowActions() {
        return getViewModel();
    }

    @Override
    public PostsRefreshListeners.SwipeRefreshActions getShareActions() {
        return getViewModel();
    }

    @Override
    public ListStateHolder.LikeActions getLikeActions() {
        return getViewModel();
    }
}
