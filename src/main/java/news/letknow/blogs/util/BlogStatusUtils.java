/*
 * Computes the status a blog moves to on its next toggle and routes a post's blog status to one of
 * two callbacks. A post's blog is reached through the post's author.
 */
package news.letknow.blogs.util;

import androidx.annotation.NonNull;

import news.letknow.blogs.base.viewmodel.Callback;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;

public final class BlogStatusUtils {


    /**
     * NONE becomes REQUESTED when the blog requires approval and APPROVED otherwise; APPROVED goes
     * back to NONE; any other status, such as REQUESTED, is returned unchanged.
     */
    public static SimpleBlogDto.Status getNextStatus(SimpleBlogDto blogDto) {
        if (blogDto.getStatus() == SimpleBlogDto.Status.NONE) {
            return blogDto.isApprovalRequired()
                    ? SimpleBlogDto.Status.REQUESTED
                    : SimpleBlogDto.Status.APPROVED;
        } else if (blogDto.getStatus() == SimpleBlogDto.Status.APPROVED){
            return SimpleBlogDto.Status.NONE;
        }
        return blogDto.getStatus();
    }

    public static SimpleBlogDto.Status getPostStatus(PostDto postDto) {
        return getBlogOf(postDto).getStatus();
    }

    /**
     * APPROVED calls onApproved, REQUESTED calls neither callback, and every other status goes to
     * onOtherStatus with that status.
     */
    public static void dispatchStatus(PostDto postDto, @NonNull Callback<SimpleBlogDto.Status> onOtherStatus,
                                      @NonNull Callback<SimpleBlogDto.Status> onApproved) {
        SimpleBlogDto.Status blogStatus = getPostStatus(postDto);
        if (blogStatus == SimpleBlogDto.Status.APPROVED) {
            onApproved.invoke(SimpleBlogDto.Status.APPROVED);
        } else if (blogStatus != SimpleBlogDto.Status.REQUESTED) {
            onOtherStatus.invoke(blogStatus);
        }
    }

    public static SimpleBlogDto getBlogOf(PostDto postDto) {
        return postDto.getAuthor().getBlog();
    }

    private BlogStatusUtils() {}
}
