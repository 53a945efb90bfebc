package news.letknow.blogs.feature.readers.myreaders;

/**
 * What the confirm dialog of a read request asks its screen to do with the selected request.
 */
public interface ReadersTabListener {

    /** Approves the request. */
    void onClearRequests();

    /** Blocks the user who asked. */
    void block();

    /** Declines the request. */
    void clearRequests();
}
