package news.letknow.lists.model.items;

/**
 * An item of a shared-media list, placed in time by its timestamp.
 */
public interface ListItem extends Comparable {
    long getTimestamp();

    int compareWith(ListItem other);
}
