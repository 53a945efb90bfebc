/*
 * Turns SimpleBlogDto search results into rows of BlogItemView. The base adapter gets the blog id
 * as each item's key, along with the retry listener. Each row view is built once per holder and
 * given the shared reaction listener then; binding only hands the blog at that position to the
 * view.
 */
package news.letknow.blogs.feature.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.view.BlogItemView;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.swagger.model.SimpleBlogDto;

/**
 * The blogs found by a search, each row a BlogItemView whose button changes the reading state.
 */
public class BlogSearchAdapter extends BaseAdapter<BlogSearchAdapter.BlogHolder, SimpleBlogDto> {

    /**
     * Set on each row view when it is created, not on each bind, so recycled rows keep it.
     */
    private final BlogItemView.ReactionListener reactionListener;

    public BlogSearchAdapter(LoadingStateView.RetryListener retryListener, BlogItemView.ReactionListener reactionListener) {
        super(SimpleBlogDto::getId, retryListener);
        this.reactionListener = reactionListener;
    }

    @Override
    protected BlogHolder createPostView(ViewGroup parent) {
        BlogItemView view = new BlogItemView(parent.getContext());
        // A view built in code has no layout params of its own, so these give it full width and a
        // height that fits its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setReactionListener(reactionListener);
        return new BlogHolder(view);
    }

    @Override
    protected void bindPost(BlogHolder holder, int position) {
        ((BlogItemView) holder.itemView).bind(getItem(position));
    }

    static class BlogHolder extends RecyclerView.ViewHolder {
        BlogHolder(BlogItemView view) {
            super(view);
        }
    }
}
