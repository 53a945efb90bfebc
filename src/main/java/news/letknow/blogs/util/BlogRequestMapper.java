/*
 * Turns a blog item into a UserBlogRequest. One static call reads each setting from the item
 * through its getters and writes it to the matching setter on a freshly created request, so the
 * item itself is only read and each call returns a new object.
 */
package news.letknow.blogs.util;

import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.swagger.model.UserBlogRequest;

public class BlogRequestMapper {
    /**
     * Null input gives null. Only these nine fields are copied; anything else on the item is left
     * out of the request.
     */
    public static UserBlogRequest toUserBlogRequest(UserBlogItem userBlogItem) {
        if (userBlogItem == null) {
            return null;
        }

        UserBlogRequest userBlogRequest = new UserBlogRequest();
        userBlogRequest.setDescription(userBlogItem.getDescription());
        userBlogRequest.setName(userBlogItem.getName());
        userBlogRequest.setTags(userBlogItem.getTags());
        userBlogRequest.setLocation(userBlogItem.getLocation());
        userBlogRequest.setAllowComments(userBlogItem.getAllowComments());
        userBlogRequest.setAllowSharing(userBlogItem.getAllowSharing());
        userBlogRequest.setLikesEnabled(userBlogItem.getLikesEnabled());
        userBlogRequest.setPublished(userBlogItem.isPublished());
        userBlogRequest.setPrivate(userBlogItem.isPrivate());

        return userBlogRequest;
    }
}
