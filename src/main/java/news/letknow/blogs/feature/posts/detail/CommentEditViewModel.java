/*
 * Holds the comment being edited, the comment it replies to and the comment id, all fixed at
 * construction, for a view to read back. It adds no behaviour to the base view model.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.swagger.model.CommentDto;

public class CommentEditViewModel extends BaseViewModel<BaseView> {

    private final CommentDto comment;
    private final CommentDto replyTo;
    private final long commentId;

    public CommentEditViewModel(CommentDto comment, CommentDto replyTo, long commentId) {
        this.comment = comment;
        this.replyTo = replyTo;
        this.commentId = commentId;
    }

    public CommentDto getReplyTo() {
        return replyTo;
    }

    public long getCommentId() {
        return commentId;
    }

    public CommentDto getComment() {
        return comment;
    }

}
