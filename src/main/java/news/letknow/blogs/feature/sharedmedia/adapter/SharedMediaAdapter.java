/*
 * Serves as the base for the shared media lists: a PagedListAdapter that mixes media items, date
 * headers and an optional loading footer. getItemViewType picks a kind for each position, and
 * onCreateViewHolder and onBindViewHolder dispatch on that kind. Creating and binding item rows
 * and binding headers are left to subclasses. The footer is one extra row past the paged items,
 * present while loadState is non-null and not COMPLETED. setLoadState changes that state and sends
 * RecyclerView the matching insert, remove or change. Items are diffed by DiffCallback using the
 * key extractor each subclass supplies.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import androidx.paging.PagedListAdapter;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.sharedmedia.HeaderHolder;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemAudio;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemLink;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemPhoto;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemVideo;
import news.letknow.blogs.misc.FooterHolder;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.view.DateView;
import news.letknow.blogs.view.LoadingStateView;

public abstract class SharedMediaAdapter<V extends RecyclerView.ViewHolder, D extends RecyclerView.ViewHolder, T>
    extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Gives DiffCallback an identity key for each item, and the subclasses pass their DTO's getId.
     */
    public interface ItemKeyExtractor<T>{
        Object extractKey(T item);
    }
    protected final LoadingStateView.RetryListener retryListener;
    /**
     * A null value means no footer row; see hasFooter.
     */
    @Nullable
    protected LoadingState loadState;

    public SharedMediaAdapter (ItemKeyExtractor<T> keyExtractor, LoadingStateView.RetryListener listener) {
        super(new DiffCallback<>(keyExtractor));
        retryListener = listener;
    }

    @Override
    public int getItemCount () {
        // The footer adds one row. For example, 20 paged items with a non-completed state give 21,
        // while a null or COMPLETED state gives 20.
        return super.getItemCount () + (hasFooter () ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull final ViewGroup viewGroup, int viewType) {
        // Types other than 0 and 2 go to createFooter, which accepts only 1 and throws
        // IllegalStateException for anything else.
        if (viewType == 0) {
            return createItemHolder(viewGroup);
        } else if (viewType == 2) {
            return createHeader (viewGroup, 2);
        } else {
            return createFooter (viewGroup, viewType);
        }
    }

    protected abstract void bindItem (@NonNull V holder, int position);

    protected abstract V createItemHolder (@NonNull ViewGroup parent);

    protected abstract void bindHeader (@NonNull D holder, int position);

    /**
     * The default header row is a full-width DateView, and subclasses may override this to style
     * it.
     */
    protected HeaderHolder createHeaderHolder (ViewGroup viewGroup) {
        DateView dateView = new DateView (viewGroup.getContext ());
        dateView.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HeaderHolder (dateView);
    }

    @Override
    public long getItemId (int position) {
        // Returns RecyclerView's default NO_ID, so item keys are not used as adapter ids.
        return super.getItemId (position);
    }

    @NonNull
    private RecyclerView.ViewHolder createHeader (@NonNull final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return createHeaderHolder (parent);
            default:
                throw new IllegalStateException ();
        }
    }

    @NonNull
    private RecyclerView.ViewHolder createFooter (@NonNull final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return createLoadingHolder (parent);
            default:
                throw new IllegalStateException ();
        }
    }

    protected FooterHolder createLoadingHolder (@NonNull final ViewGroup parent) {
        LoadingStateView loadingStateView = new LoadingStateView(parent.getContext ());
        // The footer view calls the retry listener passed to the constructor.
        loadingStateView.setOnRetryListener (retryListener);
        loadingStateView.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FooterHolder(loadingStateView);
    }

    // Removes, inserts or refreshes the loading footer row after the list items
    public void setLoadState (@Nullable final LoadingState loadState) {
        // The previous state is kept so that a changed state can trigger a rebind even when the
        // footer stays.
        LoadingState previousState = this.loadState;
        boolean hadFooter = hasFooter ();
        this.loadState = loadState;
        boolean hasFooter = hasFooter ();
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // super.getItemCount() is the paged item count, which equals the footer's index.
                // For example, with 20 items the footer sits at index 20.
                notifyItemRemoved (super.getItemCount ());
            } else {
                notifyItemInserted (super.getItemCount ());
            }
        } else if (hasFooter && previousState != loadState) {
            // When the footer row stays but the state object differs, it is rebound in place. The
            // comparison is by reference.
            notifyItemChanged (getItemCount () - 1);
        }
    }

    protected void bindFooter (RecyclerView.ViewHolder holder, int position) {
        // Binding happens only when the position really is the footer row.
        if (getItemViewType (position) == 1) {
            ((FooterHolder) holder).bind (loadState);
        }
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType (position) == 0) {
            // These casts are unchecked, and they rely on the holder having been built by the
            // matching factory for this view type.
            bindItem ((V) holder, position);
        } else if (getItemViewType (position) == 2) {
            bindHeader ((D) holder, position);
        } else {
            bindFooter(holder, position);
        }
    }

    public boolean hasFooter () {
        // A null or COMPLETED state hides the footer, and any other status shows it.
        return loadState != null && loadState.status != LoadingState.Status.COMPLETED;
    }

    // 0: media item, 1: loading footer, 2: date header
    @Override
    public int getItemViewType (int position) {
        // The footer is checked first because its position lies past the paged list, where getItem
        // must not be called.
        if (hasFooter () && position == getItemCount () - 1) {
            return 1;
        } else if (getItem (position) instanceof DateItemPhoto || getItem (position) instanceof DateItemVideo
            || getItem (position) instanceof DateItemLink || getItem (position) instanceof DateItemAudio) {
            return 2;
        } else {
            return 0;
        }
    }
}
