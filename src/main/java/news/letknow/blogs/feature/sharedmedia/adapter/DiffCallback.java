/*
 * Tells the paged list differ how to match items. Two items are the same row when their extracted
 * keys are equal, and their content is unchanged when the items themselves are equal.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class DiffCallback<T> extends DiffUtil.ItemCallback<T>{

    private final SharedMediaAdapter.ItemKeyExtractor<T> keyExtractor;

    public DiffCallback (SharedMediaAdapter.ItemKeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public boolean areContentsTheSame (@NonNull T oldItem,
                      @NonNull T newItem) {
        // Relies on the item type's equals. Without an override this is identity, so every new
        // object counts as changed content.
        return oldItem.equals (newItem);
    }

    // Compares the extracted keys; a missing key counts as a difference
    @Override
    public boolean areItemsTheSame (@NonNull T oldItem,
                      @NonNull T newItem) {
        try {
            // A null old key throws on equals and is caught here.
            return keyExtractor.extractKey(oldItem).equals(keyExtractor.extractKey(newItem));
        }catch (NullPointerException e){
            return false;
        }
    }
}
