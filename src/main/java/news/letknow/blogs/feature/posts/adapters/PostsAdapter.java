/*
 * Shows ExtendedPostDto items as PostView rows on top of BaseAdapter. BaseAdapter receives the
 * post id accessor and the retry listener and calls createPostView and bindPost. Per-screen
 * settings (post type, post listener, swipe-blocking listener) are applied once when a view is
 * created. Each bind passes the lifecycle and the Glide RequestManager to the view along with the
 * post.
 */
package news.letknow.blogs.feature.posts.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.PostView;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.core.base.adapter.BaseAdapter;
import com.bumptech.glide.RequestManager;
import news.letknow.swagger.model.PostDto;

public class PostsAdapter extends BaseAdapter<PostsAdapter.PostViewHolder, ExtendedPostDto> {

    /**
     * The Lifecycle handed to every PostView before it binds a post.
     */
    private final Lifecycle lifecycleOwner;
    /**
     * Glide request manager passed to each PostView on bind.
     */
    private final RequestManager session;
    private final PostView.PostListener postListener;
    private final PostTypeHelper.PostStatus postType;
    private final PostView.BlockSwipeListener blockSwipeListener;

    public PostsAdapter(RequestManager session, LoadingStateView.RetryListener retryListener,
                        PostView.PostListener postListener,
                        PostTypeHelper.PostStatus postType,
                        Lifecycle lifecycleOwner,
                        PostView.BlockSwipeListener blockSwipeListener) {
        // Hands BaseAdapter the post id accessor and the retry listener.
        super(PostDto::getId, retryListener);
        this.lifecycleOwner = lifecycleOwner;
        this.session = session;
        this.postListener = postListener;
        this.postType = postType;
        this.blockSwipeListener = blockSwipeListener;
    }

    @Override
    protected void bindPost(PostViewHolder holder, int position) {
        holder.bind(session, getItem(position));
    }

    @Override
    protected PostViewHolder createPostView(ViewGroup parent) {
        // These settings are the same for every row, so they are set once when the view is created
        // and not again on each bind.
        PostView postView = new PostView(parent.getContext());
        postView.setPostType(postType);
        postView.setPostListener(postListener);
        postView.setBlockSwipeOnTouchListener(blockSwipeListener);
        // Row fills the list width; its height follows its content.
        postView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PostViewHolder(postView, lifecycleOwner);
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {

        private final Lifecycle parentLifecycle;

        private PostViewHolder(@NonNull View itemView, Lifecycle parentLifecycle) {
            super(itemView);
            this.parentLifecycle = parentLifecycle;
        }

        /**
         * The lifecycle is set before the data so the view has it while binding; this runs on
         * every bind, including for recycled holders.
         */
        public void bind(RequestManager session, ExtendedPostDto post) {
            ((PostView) itemView).setParenLifeCycle(parentLifecycle);
            ((PostView) itemView).bind(session, post, true);
        }
    }
}
