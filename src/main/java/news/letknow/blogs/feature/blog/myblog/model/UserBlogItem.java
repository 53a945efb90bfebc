/*
 * Adapts a server UserBlogResponse to the BlogInfo interface so shared blog screens can show the
 * user's own blog. Every getter reads straight from the wrapped response, except getType, which is
 * fixed to MINE. MyBlogRepository's load and save callbacks build instances through of() and
 * publish them as the cached own blog.
 */
package news.letknow.blogs.feature.blog.myblog.model;

import news.letknow.feature.blog.profile.counters.model.BlogInfo;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.swagger.model.UserBlogResponse;

public class UserBlogItem implements BlogInfo {
    /**
     * Only a reference is kept and nothing is cached, so each getter reads the response's current
     * state on every call.
     */
    private final UserBlogResponse response;

    private UserBlogItem(UserBlogResponse response) {
        this.response = response;
    }

    /**
     * The response is not checked for null. With a null response, the first getter call would
     * throw NullPointerException.
     */
    public static UserBlogItem of(UserBlogResponse response) {
        return new UserBlogItem(response);
    }

    @Override
    public String getImageUrl() {
        return response.getImageUrl();
    }

    @Override
    public Integer getFollowerCount() {
        return response.getFollowerCount();
    }

    @Override
    public Boolean isPrivate() {
        return response.isPrivate();
    }

    @Override
    public Integer getPinnedCount() {
        return response.getPinnedCount();
    }

    @Override
    public String getUrl() {
        return response.getUrl();
    }

    @Override
    public Integer getPostCount() {
        return response.getPostCount();
    }

    @Override
    public Boolean isPublic() {
        return response.isPublic();
    }

    @Override
    public SimpleUserDto getAuthor() {
        return response.getAuthor();
    }

    @Override
    public String getDescription() {
        return response.getDescription();
    }

    @Override
    public Long getId() {
        return response.getId();
    }

    @Override
    public String getName() {
        return response.getName();
    }

    @Override
    public BlogType getType() {
        // The type is not read from the response, so every instance counts as the current user's
        // blog, whatever author the response carries.
        return BlogType.MINE;
    }

    /**
     * These delegate to the response in the same way as the BlogInfo getters above.
     */
    public Boolean getAllowComments() {
        return response.getAllowComments();
    }

    public Boolean getAllowSharing() {
        return response.getAllowSharing();
    }

    public Boolean getLikesEnabled() {
        return response.getLikesEnabled();
    }

    public java.util.List<String> getTags() {
        return response.getTags();
    }

    public String getLocation() {
        return response.getLocation();
    }

    public Boolean isPublished() {
        return response.isPublished();
    }

    @Override
    public Integer getReaderCount() {
        return response.getReaderCount();
    }
}
