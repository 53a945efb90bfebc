package news.letknow.adapter.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A list adapter whose items can be selected; the selection keeps the order in which items were
 * picked.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Set<T> selectedItems = new LinkedHashSet<>();
    private ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
        itemListener.showEmpty(isEmpty());
    }

    /** Whether the adapter holds no item to show. */
    protected abstract boolean isEmpty();

    /** Tells the listener whether the list is now empty. */
    protected void notifyEmptyState() {
        if (itemListener != null) {
            itemListener.showEmpty(isEmpty());
        }
    }

    public void select(T item) {
        selectedItems.add(item);
        notifyDataSetChanged();
    }

    public void toggleSelection(T item) {
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isSelected(T item) {
        return selectedItems.contains(item);
    }

    /** Whether any item is selected, so the rows show their check boxes. */
    public boolean isSelecting() {
        return !selectedItems.isEmpty();
    }

    public Collection<T> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    /** Keeps only the selected items that are still among the given ones. */
    protected void retainSelection(Collection<T> items) {
        selectedItems.retainAll(items);
    }

    /**
     * Told whether the list has items to show.
     */
    public interface ItemListener {
        void showEmpty(boolean empty);
    }
}
