package news.letknow.lists.model.items;

/**
 * Orders list items by their timestamps, oldest first.
 */
public final class RecordComparator {

    private RecordComparator() {
    }

    public static int compare(ListItem item, Object other) {
        return Long.compare(item.getTimestamp(), ((ListItem) other).getTimestamp());
    }
}
