/*
 * Adapts a paged list and adds one footer row after the items while the loading state is set and
 * not COMPLETED. The footer is a loading view wired to the retry listener, and every other row is
 * made and bound by the subclass. Items are diffed by the key function, and their contents by
 * equals. setLoadingState tells the recycler exactly which footer row was inserted, removed or
 * changed.
 */
package news.letknow.core.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Objects;
import com.annimon.stream.function.Function;

import news.letknow.blogs.misc.FooterHolder;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.view.LoadingStateView;

/**
 * A paged list of items with a footer row that shows the loading of the next page while it is
 * not done. Items are told apart by the key the subclass gives.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * View types of the item rows and of the footer row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final LoadingStateView.RetryListener retryListener;
    private LoadingState loadingState;

    protected BaseAdapter(Function<T, ?> keyOf, LoadingStateView.RetryListener retryListener) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Items are the same when their keys are equal; the key comparison also holds when
                // both keys are null.
                return Objects.equals(keyOf.apply(oldItem), keyOf.apply(newItem));
            }

            @Override
            @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Contents are compared with equals, so an item's equals decides whether its row
                // is bound again after a diff.
                return oldItem.equals(newItem);
            }
        });
        this.retryListener = retryListener;
    }

    protected abstract VH createPostView(ViewGroup parent);

    protected abstract void bindPost(VH holder, int position);

    public void setItems(PagedList<T> items) {
        submitList(items);
    }

    /** Adds, changes or removes the footer row after the items. */
    public void setLoadingState(LoadingState state) {
        boolean hadFooter = hasFooter();
        LoadingState previous = loadingState;
        loadingState = state;
        boolean hasFooter = hasFooter();
        // The item count without the footer is also the footer's position; with 20 items, the
        // footer is at 20.
        int itemCount = super.getItemCount();
        // For example, going from LOADING to COMPLETED removes the row at 20, null to LOADING
        // inserts it, and LOADING to FAILED changes it.
        if (hadFooter && !hasFooter) {
            notifyItemRemoved(itemCount);
        } else if (!hadFooter && hasFooter) {
            notifyItemInserted(itemCount);
        } else if (hasFooter && previous != state) {
            notifyItemChanged(itemCount);
        }
    }

    /** True for the rows of items, false for the footer. */
    public boolean isDataPosition(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public T getItem(int position) {
        // Widened to public so callers can read items by position.
        return super.getItem(position);
    }

    private boolean hasFooter() {
        return loadingState != null && loadingState.status != LoadingState.Status.COMPLETED;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the footer, and only while one is shown.
        return hasFooter() && position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            LoadingStateView view = new LoadingStateView(parent.getContext());
            view.setOnRetryListener(retryListener);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(view);
        }
        return createPostView(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, tells the footer apart here.
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(loadingState);
        } else {
            bindPost((VH) holder, position);
        }
    }
}
