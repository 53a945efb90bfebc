package news.letknow.feature.blog.profile.counters.model;

import news.letknow.swagger.model.SimpleUserDto;

/**
 * A blog as its screens show it: the tile (picture, name, description, whether it is private and
 * its three counters), its link and author, and whether it is the user's own.
 */
public interface BlogInfo {

    /** MINE for the user's own blog, OTHER for anyone else's. */
    enum BlogType {
        MINE, OTHER
    }

    Long getId();

    String getImageUrl();

    String getName();

    String getDescription();

    String getUrl();

    SimpleUserDto getAuthor();

    Boolean isPrivate();

    Boolean isPublic();

    Integer getFollowerCount();

    /** How many of the blog's posts are pinned: the tile's first counter. */
    Integer getPinnedCount();

    Integer getPostCount();

    Integer getReaderCount();

    BlogType getType();
}
