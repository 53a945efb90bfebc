package news.letknow.common.posts;

/**
 * The kinds of post lists and what each allows.
 */
public class PostTypeHelper {

    /**
     * Which posts a list shows: a feed, one blog (own or other), bookmarks, pinned ones, the own
     * published, draft and scheduled posts, search results, or posts shared into a chat.
     */
    public enum PostStatus {
        FEED,
        MY_BLOG,
        BLOG,
        BOOKMARKS,
        PINNED_OWN,
        PUBLISHED,
        DRAFTS,
        SCHEDULED,
        SEARCH,
        MESSENGER;

        /** Posts shown in a chat are read-only: they cannot be edited or voted on. */
        public static boolean isBlocked(PostStatus status) {
            return status == MESSENGER;
        }

        /** Drafts and scheduled posts are not published yet. */
        public static boolean isUnpublished(PostStatus status) {
            return status == DRAFTS || status == SCHEDULED;
        }
    }
}
