/*
 * Adapts a paged list of items to pick from, adding one footer row after them only while the
 * status is LOADING or FAILED. The footer is a paginated loading view with the retry listener, and
 * the subclass makes and binds the item rows. Items are diffed by key and then by equals.
 * setLoadStatus keeps the recycler's count in step by inserting, removing or changing just the
 * footer row.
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

import news.letknow.blogs.misc.LoadingState;
import news.letknow.wallets.view.PaginatedLoadingView;

/**
 * A paged list of items to pick from, with a footer row that shows the loading of the next page
 * while it is loading or has failed. Items are told apart by the key the subclass gives.
 */
public abstract class BaseSelectableAdapter<VH extends RecyclerView.ViewHolder, T>
        extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * View types of the item rows and of the footer row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final PaginatedLoadingView.RetryListener retryListener;
    /**
     * Null or any status other than LOADING and FAILED hides the footer.
     */
    private LoadingState.Status loadStatus;

    protected BaseSelectableAdapter(Function<T, ?> keyOf, PaginatedLoadingView.RetryListener retryListener) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Items are the same when their keys are equal, null keys included.
                return Objects.equals(keyOf.apply(oldItem), keyOf.apply(newItem));
            }

            @Override
            @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Contents are compared with equals, which decides whether a row is rebound after
                // a diff.
                return oldItem.equals(newItem);
            }
        });
        this.retryListener = retryListener;
    }

    protected abstract VH createViewHolder(ViewGroup parent);

    protected abstract void onBindItem(VH holder, int position);

    public void setItems(PagedList<T> items) {
        submitList(items);
    }

    /** Shows the footer while the next page is loading or has failed. */
    public void setLoadStatus(LoadingState.Status status) {
        boolean hadFooter = hasFooter();
        LoadingState.Status previous = loadStatus;
        loadStatus = status;
        // The item count without the footer is the footer's position; with 12 items, LOADING adds
        // a row at 12 and COMPLETED removes it.
        int itemCount = super.getItemCount();
        if (hadFooter && !hasFooter()) {
            notifyItemRemoved(itemCount);
        } else if (!hadFooter && hasFooter()) {
            notifyItemInserted(itemCount);
        } else if (hasFooter() && previous != status) {
            notifyItemChanged(itemCount);
        }
    }

    @Override
    public T getItem(int position) {
        // Widened to public so callers can read items by position.
        return super.getItem(position);
    }

    private boolean hasFooter() {
        return loadStatus == LoadingState.Status.LOADING || loadStatus == LoadingState.Status.FAILED;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer, when shown, is always the last row.
        return hasFooter() && position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            PaginatedLoadingView view = new PaginatedLoadingView(parent.getContext());
            view.setOnRetryListener(retryListener);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The footer needs no holder of its own; binding reaches the view through itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type decides, so the footer is bound by reading the status into its view.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((PaginatedLoadingView) holder.itemView).setLoadStatus(loadStatus);
        } else {
            onBindItem((VH) holder, position);
        }
    }
}
