package news.letknow.blogs.feature.posts.actions;

/**
 * Implementers must also supply all three PostCallback methods besides onAudioUrlClick.
 */
public interface ExtendedPostCallback extends PostCallback {

    void onAudioUrlClick();
}
