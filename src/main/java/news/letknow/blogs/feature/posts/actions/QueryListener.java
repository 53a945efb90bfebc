package news.letknow.blogs.feature.posts.actions;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface QueryListener {

    void onAudioUrlEntered(String query);
}
