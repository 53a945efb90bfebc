package news.letknow.feature.blog.profile.counters.model;

/**
 * What the blog tile shows of a blog: its avatar, name and description, whether it is private,
 * and its three counters.
 */
public interface BlogInfo {

    String getAvatarUrl();

    String getName();

    String getDescription();

    Boolean isPrivate();

    Integer getPinnedCount();

    Integer getPostsCount();

    Integer getReadersCount();
}
