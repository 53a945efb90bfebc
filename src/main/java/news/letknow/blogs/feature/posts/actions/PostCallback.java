package news.letknow.blogs.feature.posts.actions;

/**
 * Callback set for loading, clearing and retrying; ExtendedPostCallback builds on it.
 */
public interface PostCallback {

    void onLoad();

    void onClear();

    void onRetry();
}
