package news.letknow.core.feature.blog.base;

import android.content.Context;

import news.letknow.ApplicationContext;
import news.letknow.R;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;

/**
 * The text of a blog's read-state button: what pressing it does for the viewer's reading state.
 */
public final class SubscriptionTextFormatter {

    private SubscriptionTextFormatter() {
    }

    public static String format(SimpleBlogDto blog) {
        return format(ApplicationContext.getInstance(), blog.getStatus());
    }

    /** The title of a blog's notifications item: turns them off when they are on, else on. */
    public static String format(BlogItem blog) {
        return ApplicationContext.getInstance().getString(Boolean.TRUE.equals(blog.getNotifying())
                ? R.string.blog_notifications_off : R.string.blog_notifications_on);
    }

    public static String format(Context context, PostDto post) {
        return format(context, post.getBlog() != null ? post.getBlog().getStatus() : null);
    }

    private static String format(Context context, SimpleBlogDto.Status status) {
        if (status == SimpleBlogDto.Status.APPROVED) {
            return context.getString(R.string.blog_unfollow);
        }
        return context.getString(status == SimpleBlogDto.Status.REQUESTED ? R.string.blog_requested : R.string.blog_follow);
    }
}
