package news.letknow.blogs.feature.posts.actions;

/**
 * The attachment picks of a composer: images, a video, a file; ExtendedPostCallback builds on it.
 */
public interface PostCallback {

    void onImageClick();

    void onVideoClick();

    void onFileClick();
}
