package news.letknow.event;

/**
 * Posted on the default EventBus when the posts shown have changed.
 */
public class PostsUpdatedEvent {

    private final int count;

    public PostsUpdatedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
