package news.letknow.adapter.selection.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import news.letknow.R;
import news.letknow.adapter.selection.SelectableAdapter;
import news.letknow.binding.SharedMediaHeaderBinding2;
import news.letknow.lists.model.items.ListItem;
import news.letknow.lists.model.items.MediaList;

/**
 * Adapter of a shared-media tab: the items under a header for each month (view type 0 the header,
 * 1 an item). A click or long click on an item goes to the {@link SelectionListener}.
 */
public abstract class MediaAdapter<T extends ListItem> extends SelectableAdapter<T, RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private MediaList<T> items;
    private final List<Object> rows = new ArrayList<>();
    private SelectionListener<T> selectionListener;

    protected MediaAdapter(MediaList<T> items) {
        setItems(items);
    }

    public void setSelectionListener(SelectionListener<T> selectionListener) {
        this.selectionListener = selectionListener;
    }

    /** Shows these items; selected items that are gone are unselected. */
    public void setItems(MediaList<T> items) {
        this.items = items;
        rows.clear();
        String header = null;
        for (T item : items.getItems()) {
            String itemHeader = getHeader(item);
            if (!itemHeader.equals(header)) {
                header = itemHeader;
                rows.add(header);
            }
            rows.add(item);
        }
        retainSelection(items.getItems());
        notifyDataSetChanged();
        notifyEmptyState();
    }

    /** Redraws the rows, dropping from the selection the items no longer shown. */
    public void refresh() {
        retainSelection(items.getItems());
        notifyDataSetChanged();
    }

    public MediaList<T> getItems() {
        return items;
    }

    @Override
    protected boolean isEmpty() {
        return items.isEmpty();
    }

    /** The month an item is listed under, e.g. "March 2024". */
    protected String getHeader(T item) {
        return new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(new Date(item.getTimestamp()));
    }

    /** The row at this position: a header's text or an item. */
    protected Object getRow(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? createHeaderHolder(parent) : createItemHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            bindHeader(holder, (String) row);
            return;
        }
        T item = (T) row;
        bindItem(holder, item, isSelected(item));
        holder.itemView.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onItemClick(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onItemLongClick(item);
            }
            return true;
        });
    }

    /** The month header: a card with the month (conversation_shared_media_header_card). */
    protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new BindingHolder<SharedMediaHeaderBinding2>(parent, R.layout.conversation_shared_media_header_card);
    }

    @SuppressWarnings("unchecked")
    protected void bindHeader(RecyclerView.ViewHolder holder, String header) {
        SharedMediaHeaderBinding2 binding = ((BindingHolder<SharedMediaHeaderBinding2>) holder).binding;
        binding.setTitle(header);
        binding.executePendingBindings();
    }

    protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, boolean selected);

    /** Shows the check box of a row while items are being selected. */
    protected void bindCheckBox(CheckBox checkBox, boolean selected) {
        checkBox.setVisibility(isSelecting() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selected);
        checkBox.setClickable(false);
    }

    /**
     * A row made of the data binding of a layout.
     */
    protected static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        protected final B binding;

        protected BindingHolder(ViewGroup parent, @LayoutRes int layoutId) {
            this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
        }

        private BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told when an item is tapped or long-pressed.
     */
    public interface SelectionListener<T> {
        void onItemClick(T item);

        void onItemLongClick(T item);
    }
}
