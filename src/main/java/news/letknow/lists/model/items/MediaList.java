package news.letknow.lists.model.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of one shared-media tab, in the order the tab shows them (newest first).
 */
public class MediaList<T extends ListItem> {
    private final List<T> items;

    public MediaList() {
        this(new ArrayList<>());
    }

    public MediaList(List<T> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T get(int index) {
        return items.get(index);
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }
}
