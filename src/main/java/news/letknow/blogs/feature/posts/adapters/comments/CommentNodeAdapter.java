/*
 * Shows a paged list of CommentNode items as CommentView rows. The diff callback treats nodes with
 * the same comment id as the same row and uses CommentNode.equals to decide whether that row's
 * contents changed. Every row is bound with one shared SimpleBlogDto. Because of that, setBlog
 * redraws the whole list.
 */
package news.letknow.blogs.feature.posts.adapters.comments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.view.CommentView;
import com.bumptech.glide.RequestManager;
import news.letknow.swagger.model.SimpleBlogDto;

public class CommentNodeAdapter extends PagedListAdapter<CommentNode, CommentNodeAdapter.CommentViewHolder> {
    private final CommentView.CommentActionListener listener;
    private final RequestManager session;
    private final Lifecycle lifecycleOwner;
    /**
     * Shared by all rows; it stays null until setBlog is called.
     */
    private SimpleBlogDto blog;

    public CommentNodeAdapter(RequestManager session, CommentView.CommentActionListener l, Lifecycle lifecycleOwner) {
        super(new CommentDiffCallback());
        this.lifecycleOwner = lifecycleOwner;
        this.session = session;
        listener = l;
    }

    @Override
    public int getItemCount() {
        // Zero rows while getCurrentList() returns null; otherwise its size.
        if (getCurrentList() == null) return 0;
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // PagedListAdapter.getItem can return null when the paged list holds placeholders, and
        // that value is passed on unchanged.
        holder.bind(blog, getItem(position), listener);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentView commentView = new CommentView(parent.getContext());
        // Each CommentView receives the same lifecycle when it is created.
        commentView.setLifecycle(lifecycleOwner);
        // Row fills the list width; its height follows its content.
        commentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CommentViewHolder(commentView);
    }

    public void setBlog(SimpleBlogDto blog) {
        this.blog = blog;
        // Every row shows the blog, so all rows are rebound.
        notifyDataSetChanged();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(SimpleBlogDto blog, CommentNode comment, CommentView.CommentActionListener l) {
            ((CommentView) itemView).bind(session, blog, comment, l);
        }
    }

    private static class CommentDiffCallback extends DiffUtil.ItemCallback<CommentNode> {
        @Override
        public boolean areItemsTheSame(CommentNode oldItem, CommentNode newItem) {
            // Identity is the comment id only, so a change in expanded state keeps the same row
            // and is caught by the contents check.
            return oldItem.getComment().getId().equals(newItem.getComment().getId());
        }

        @Override
        public boolean areContentsTheSame(CommentNode oldItem, CommentNode newItem) {
            // Uses CommentNode.equals: comment, expanded state, thread flag and root.
            return oldItem.equals(newItem);
        }
    }
}
