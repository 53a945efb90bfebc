/*
 * Backs a post detail screen: the post sits in postData, load failures in error, and the comments
 * in a paged list of CommentNode rows where top-level comments and their shown replies form one
 * flat sequence. Actions on the post, its blog and its comments are enqueued with callback objects
 * of this package. Edits to the comment rows never change the paged list directly. A method copies
 * the rows into items and rewrites them there, then refreshItems invalidates the data source. The
 * next PostPagingSource then rebuilds the list from items in loadInitial and appends the next page
 * of top-level comments after them.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Objects;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.blogs.util.BlogStatusUtils;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.core.ui.viewmodel.BaseViewModel;
import news.letknow.api.BlogApi;
import news.letknow.api.PostApi;
import news.letknow.api.UserBlogApi;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.swagger.model.CommentsResponse;
import news.letknow.swagger.model.ComplaintType;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiException;

public class PostDetailViewModel extends BaseViewModel {
    final MutableLiveData<ExtendedPostDto> postData = new MutableLiveData<>();
    /** Whether the screen failed to load: the post, or the last page of comments. */
    final MutableLiveData<Boolean> error = new MutableLiveData<>();
    final LiveData<PagedList<CommentNode>> pagedList;
    private final PostApi postRepository;
    private final UserBlogApi commentRepository;
    private final BlogApi followRepository;
    private final Long postId;

    /**
     * Staging rows handed from an edit to the next loadInitial, which takes them and sets this
     * back to null, so they are used once per invalidation; null or empty means the next load
     * starts with no rows and offset 0.
     */
    ArrayList<CommentNode> items;

    public PostDetailViewModel(long postId) {
        super();
        this.postId = postId;
        // The factory makes a new PostPagingSource each time the list is invalidated, and each one
        // reads items and the current list through this view model.
        pagedList = PagingUtils.createPagedList(() -> new PostPagingSource(), 5, 10);
        postRepository = getRepository(PostApi.class);
        commentRepository = getRepository(UserBlogApi.class);
        followRepository = getRepository(BlogApi.class);
    }

    // Entry points for the callbacks of this package.
    static void accessApplyBlogInfo(PostDetailViewModel viewModel, ExtendedPostDto post) {
        viewModel.applyBlogInfo(post);
    }

    static CommentNode accessCopyItem(PostDetailViewModel viewModel, CommentNode item) {
        return viewModel.copyItem(item);
    }

    static void accessRemoveSubtree(PostDetailViewModel viewModel, List<CommentNode> itemsList, CommentNode item) {
        viewModel.removeSubtree(itemsList, item);
    }

    public void updatePostField(ExtendedPostDto post, PostDto.VoteType voteType, BlogCallback listener) {
        postRepository.votePost(getAuthToken(), postId,
                voteType.getValue()).enqueue(new VoteCallback(this, post, voteType, listener));
    }

    public void setPost(ExtendedPostDto post) {
        postData.postValue(post);
    }

    public MutableLiveData<Boolean> getError() {
        return error;
    }

    public MutableLiveData<ExtendedPostDto> getPostData() {
        return postData;
    }

    public void loadPost(BlogCallback listener) {
        // Snapshots the rows shown now, so an invalidation before items is consumed rebuilds from
        // them instead of from an empty list.
        items = new ArrayList<>();
        Collection<CommentNode> collection = pagedList.getValue();
        if (collection != null) {
            items.addAll(collection);
        }
        postRepository.getPost(postId, "MOBILE", getAuthToken()).enqueue(new PostLoadCallback(this, listener));
    }

    public void like(BlogCallback listener) {
        postRepository.putPostBookmark(getAuthToken(), postId)
                .enqueue(new LikeCallback(this, listener));
    }

    public void followBlog() {
        // Needs a loaded post, as postData.getValue() is read without a null check.
        Long blogId = postData.getValue().getBlog().getId();
        followRepository.putBlogReading(getAuthToken(), blogId).enqueue(new FollowCallback(this));
    }

    public void unfollowBlog() {
        Long blogId = postData.getValue().getBlog().getId();
        followRepository.deleteBlogReading(getAuthToken(), blogId).enqueue(new UnfollowCallback(this));
    }

    public void dislike(BlogCallback listener) {
        postRepository.deletePostBookmark(getAuthToken(), postId)
                .enqueue(new DislikeCallback(this, listener));
    }

    /** Fetches the post again; the comments shown stay as they are. */
    public void refreshPostData(BlogCallback listener) {
        postRepository.getPost(postId, "MOBILE", getAuthToken()).enqueue(new PostLoadCallback(this, listener));
    }

    public void clearPost(BlogCallback listener) {
        commentRepository.deleteUserBlogPost(getAuthToken(), postId)
                .enqueue(new PostClearCallback(this, listener));
    }

    /**
     * With editing true the post is pinned with isBest; with false unpinPost gets only the token,
     * and PostBookmarkCallback is told which of the two ran.
     */
    public void toggleFlag(boolean editing, boolean isBest, BlogCallback listener) {
        (editing ? postRepository.pinPost(getAuthToken(), postId, isBest) : postRepository.unpinPost(getAuthToken()))
                .enqueue(new PostBookmarkCallback(this, editing, listener));
    }

    public void updateCommentStatus(CommentNode comment, ComplaintType status, BlogCallback listener) {
        postRepository.complainComment(getAuthToken(), postId, comment.getComment().getId(), status.getValue())
                .enqueue(ApiCallback.wrap(listener));
    }

    public void loadReplies(CommentNode node, CommentNode parent) {
        // Passes the number of children the node already holds and 5 along with the ids.
        postRepository.getComment(postId, node.getComment().getId(), getAuthToken(),
                node.getChildren().size(), 5)
                .enqueue(new CommentsLoadCallback(this, node, parent));
    }

    public void deleteComment(CommentNode node) {
        postRepository.deleteComment(getAuthToken(), postId, node.getComment().getId())
                .enqueue(new CommentDeleteCallback(this, node));
    }

    public void replyToComment(CommentNode node, CommentDto.VoteType voteType, BlogCallback listener) {
        // Sends a vote on the node's comment, using the vote type's value.
        postRepository.voteComment(getAuthToken(), postId, node.getComment().getId(), voteType.getValue())
                .enqueue(new CommentVoteCallback(this, node, voteType, listener));
    }

    public void addComment(String comment, BlogCallback listener) {
        // The text goes to complainPost for this post, and listener gets the outcome through
        // ApiCallback.wrap.
        postRepository.complainPost(getAuthToken(), postId, comment).enqueue(ApiCallback.wrap(listener));
    }

    public void invalidatePaging() {
        // Does nothing before the first list exists; otherwise loadInitial runs again and uses
        // items only if it holds rows.
        if (pagedList != null && pagedList.getValue() != null) {
            pagedList.getValue().getDataSource().invalidate();
        }
    }

    public LiveData<PagedList<CommentNode>> getPagedList() {
        return pagedList;
    }

    /**
     * Both passes rewrite items before invalidating, because the new data source reads items only
     * in loadInitial; a current paged list is required, as getValue() is used unchecked.
     */
    final void refreshItems() {
        updateLastFlags();
        updateParentLinks();
        pagedList.getValue().getDataSource().invalidate();
    }

    private void updateParentLinks() {
        for (int i = 0; i < items.size(); i++) {
            CommentNode item = items.get(i);
            CommentNode parent;
            // Rows with a positive depth get no root; only rows at depth zero or below look one
            // up.
            if (item.getDepth() > 0) {
                parent = null;
            } else {
                parent = findParentItem(item);
            }
            // The row is replaced by a copy carrying the new root rather than having its root set
            // in place.
            if (!Objects.equals(parent, item.getRoot())) {
                CommentNode newItem = copyItem(item);
                newItem.setRoot(parent);
                items.set(i, newItem);
            }
        }
    }

    /**
     * Walks up while the item is the child at index depth minus one of its parent, and returns the
     * first such parent whose depth is below its score. Example: a parent with depth 2 and score 5
     * whose children[1] is the item is returned; with depth 5 and score 5 the search goes on at
     * that parent's parent. A missing parent or an id mismatch gives null.
     */
    private CommentNode findParentItem(CommentNode item) {
        CommentNode parent = item.getParent();
        if (parent == null) {
            return null;
        }
        CommentNode firstChild = parent.getChildren().get(parent.getDepth() - 1);
        if (!firstChild.getComment().getId().equals(item.getComment().getId())) {
            return null;
        }
        if (parent.getDepth() < parent.getScore()) {
            return parent;
        } else {
            return findParentItem(parent);
        }
    }

    /**
     * Rows without a parent are the top-level comments already loaded, so their count is the
     * offset of the next page; a null list counts as 0. Example: rows T1, r1, r2, T2 give 2.
     */
    private int countTopLevel(Iterable<CommentNode> it) {
        int i = 0;
        if (it != null) {
            for (CommentNode e : it) {
                if (e.getParent() == null) i++;
            }
        }
        return i;
    }

    /**
     * Fetches one page through ApiCallHelper.execute and answers through consumer both on success
     * and on ApiException, so the paging callback is reached either way.
     */
    private void loadPage(int pageFrom, int pageSize,
                          ArrayList<CommentNode> previous, Consumer<ArrayList<CommentNode>> consumer) {
        try {
            CommentsResponse resp = ApiCallHelper.execute(
                    postRepository.getPostComments(postId, getAuthToken(), pageFrom, pageSize));
            // postValue lets the flag be set from the thread the load runs on; a success clears an
            // earlier failure.
            error.postValue(false);
            appendComments(previous, resp, consumer);
        } catch (ApiException e) {
            // a failed page ends the load with the rows shown before and raises the error
            error.postValue(true);
            consumer.accept(previous);
        }
    }

    private void appendComments(ArrayList<CommentNode> previous,
                                CommentsResponse response, Consumer<ArrayList<CommentNode>> consumer) {
        // A new list is built, so previous stays unchanged; each fetched comment becomes a
        // top-level node after it. Example: 3 previous rows and a page of 2 comments give 5 rows.
        ArrayList<CommentNode> result = new ArrayList<>(previous);
        for (CommentDto dto : response.getComments()) {
            CommentNode node = new CommentNode(dto, null);
            result.add(node);
        }
        consumer.accept(result);
    }

    public void onCommentAdded(final CommentResponse correctResponse, final CommentDto commentDto) {
        // commentDto names the comment replied to; when it is among the rows the new comment
        // becomes its reply, otherwise a new top-level row at the top. Needs a current paged list
        // and a loaded post.
        CommentNode parent = findItem(commentDto);
        items = new ArrayList<>();
        items.addAll(pagedList.getValue());
        if (parent != null) {
            for (int i = 0; i < pagedList.getValue().size(); i++) {
                CommentNode item = pagedList.getValue().get(i);
                if (parent.getComment().getId().equals(item.getComment().getId())) {
                    // Example: a parent with depth 2 and score 7 becomes depth 3 and score 8, with
                    // the reply at children index 0 and its row at i + 1.
                    CommentNode newParent = copyItem(parent);
                    newParent.setDepth(newParent.getDepth() + 1);
                    newParent.setScore(newParent.getScore() + 1);
                    CommentNode reply = new CommentNode(correctResponse.getComment(), newParent);
                    newParent.getChildren().add(0, reply);
                    items.set(i, newParent);
                    items.add(i + (1), reply);
                    break;
                }
            }
        } else {
            items.add(0, new CommentNode(correctResponse.getComment(), null));
        }
        // The comment count goes up by one and the post is posted again, cast back to the
        // ExtendedPostDto type postData holds.
        PostDto postDto = getPostData().getValue();
        postDto.setCommentsCount(postDto.getCommentsCount() + 1);
        postData.postValue((ExtendedPostDto) postDto);
        refreshItems();
    }

    private void applyBlogInfo(ExtendedPostDto postDto) {
        // Replaces the blog's status with the one BlogStatusUtils.getNextStatus gives for it and
        // posts the same post object again so observers are notified.
        SimpleBlogDto.Status status = BlogStatusUtils.getNextStatus(postDto.getBlog());
        postDto.getBlog().setStatus(status);
        getPostData().postValue(postDto);
    }

    /**
     * Matches by comment id, not by object; a null dto or no match gives null.
     */
    private CommentNode findItem(CommentDto dto) {
        if (dto != null) {
            for (CommentNode node : pagedList.getValue()) {
                if (node.getComment().getId().equals(dto.getId())) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * A reply row gets expanded set exactly when it is the last row or the next row is top-level,
     * marking the last shown reply of each group; top-level rows get false. Example: rows T1, r1,
     * r2, T2 set only r2. Changed rows are replaced by copies.
     */
    private void updateLastFlags() {
        for (int i = 0; i < items.size(); i++) {
            CommentNode item = items.get(i);
            CommentNode parent = item.getParent();
            boolean expanded = parent != null && (i == items.size() - 1 ||
                    items.get(i + 1).getParent() == null);
            if (expanded != item.isExpanded()) {
                CommentNode newItem = copyItem(item);
                newItem.setExpanded(expanded);
                items.set(i, newItem);
            }
        }
    }

    /**
     * The copy gets a new CommentDto, the same parent and the old node's children list, and takes
     * the old node's place: each child's parent and the parent's matching child entry are pointed
     * at the copy. Only depth is set from the old node; other node fields keep what the
     * constructor gives.
     */
    private CommentNode copyItem(CommentNode item) {
        CommentNode newNode = new CommentNode(copyComment(item.getComment()), item.getParent());
        newNode.setChildren(item.getChildren());
        for (CommentNode child : newNode.getChildren()) {
            child.setParent(newNode);
        }
        if (newNode.getParent() != null) {
            for (int i = 0; i < newNode.getParent().getChildren().size(); i++) {
                CommentNode child = newNode.getParent().getChildren().get(i);
                if (child.getComment().getId().equals(newNode.getComment().getId())) {
                    newNode.getParent().getChildren().set(i, newNode);
                }
            }
        }
        newNode.setDepth(item.getDepth());
        return newNode;
    }

    private CommentDto copyComment(CommentDto comment) {
        // Field by field copy, so setters on the copy leave the old comment untouched; only the
        // fields set here are carried over.
        CommentDto newComment = new CommentDto();
        newComment.setText(comment.getText());
        newComment.setCreatedAt(comment.getCreatedAt());
        newComment.setUpdatedAt(comment.getUpdatedAt());
        newComment.setId(comment.getId());
        newComment.setRating(comment.getRating());
        newComment.setAuthor(comment.getAuthor());
        newComment.setPostId(comment.getPostId());
        newComment.setParentId(comment.getParentId());
        newComment.setRepliesCount(comment.getRepliesCount());
        newComment.setMyVote(comment.getMyVote());
        newComment.setDeleted(comment.isDeleted());
        newComment.setEdited(comment.isEdited());
        newComment.setBlogId(comment.getBlogId());
        newComment.setLevel(comment.getLevel());
        return newComment;
    }

    /**
     * Tries equals first, then the first row with the same comment id, since copies made by
     * copyItem are new objects with the same id; -1 when item is null or absent.
     */
    private int indexOfItem(List<CommentNode> items, CommentNode item) {
        int result = -1;
        if (item != null) {
            result = items.indexOf(item);
            if (result >= 0) return result;
            for (int i = 0; i < items.size(); i++) {
                CommentNode node = items.get(i);
                if (item.getComment().getId().equals(node.getComment().getId())) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Edits items, which must already hold the rows. For a top-level item each child's position is
     * found in itemsList and removed from items, so the two lists must line up; for a reply it is
     * removed from the children of its parent's row. The item's own row goes last, and no refresh
     * starts here.
     */
    private void removeSubtree(List<CommentNode> itemsList, CommentNode item) {
        CommentNode parent = item.getParent();
        if (parent == null) {
            for (CommentNode child : item.getChildren()) {
                int index = indexOfItem(itemsList, child);
                if (index >= 0) {
                    items.remove(index);
                }
            }
        } else {
            int index = indexOfItem(items, parent);
            if (index >= 0) {
                CommentNode someItem = items.get(index);
                someItem.removeChild(item);
            }
        }
        int index = indexOfItem(items, item);
        if (index >= 0) {
            items.remove(index);
        }
    }

    // Hides the shown replies of the given comment and resets its shown count.
    public void collapseReplies(CommentNode node) {
        items = new ArrayList<>();
        items.addAll(pagedList.getValue());
        boolean found = false;
        // Scans upward from the last row: the row matching node is removed, then each reply row
        // above it up to the first top-level row, which is replaced by a copy with depth 0.
        // Example: rows T1, r1, r2, r3, T2 with node r3 end as T1 (depth 0), T2. Removed nodes get
        // depth 0 too, on the objects the current list still holds.
        for (int i = pagedList.getValue().size() - 1; i >= 0; i--) {
            if (found) {
                if (pagedList.getValue().get(i).getParent() == null) {
                    CommentNode newItem = copyItem(pagedList.getValue().get(i));
                    newItem.setDepth(0);
                    items.set(i, newItem);
                    break;
                }
                items.get(i).setDepth(0);
                items.remove(i);
            } else if (node.getComment().getId().equals(pagedList.getValue().get(i).getComment().getId())) {
                items.get(i).setDepth(0);
                items.remove(i);
                found = true;
            }
        }
        refreshItems();
    }

    // Inserts the not yet shown replies of reply right after parent.
    public void expandReplies(CommentNode reply, CommentNode parent) {
        items = new ArrayList<>();
        items.addAll(pagedList.getValue());
        // Stays 0 if parent is not among the rows, so the new rows then follow the first row.
        int parentIndex = 0;
        for (int i = 0; i < pagedList.getValue().size(); i++) {
            CommentNode item = pagedList.getValue().get(i);
            if (parent.getComment().getId().equals(item.getComment().getId())) {
                parentIndex = i;
                break;
            }
        }
        for (int i = 0; i < pagedList.getValue().size(); i++) {
            CommentNode item = pagedList.getValue().get(i);
            if (reply.getComment().getId().equals(item.getComment().getId())) {
                // Children from index depth onward are the ones not shown yet; they go right after
                // the parent's row and the reply's depth becomes its full child count. Example:
                // depth 2 with 5 children inserts children 2 to 4 and sets depth 5. Without a
                // matching row nothing changes and no refresh runs.
                List<CommentNode> subList = reply.getChildren()
                        .subList(reply.getDepth(), reply.getChildren().size());
                items.addAll(parentIndex + 1, subList);
                CommentNode newItem = copyItem(reply);
                newItem.setDepth(newItem.getChildren().size());
                items.set(i, newItem);
                refreshItems();
                break;
            }
        }
    }

    private class PostPagingSource extends PositionalDataSource<CommentNode> {
        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<CommentNode> callback) {
            ArrayList<CommentNode> previous = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                previous.addAll(items);
                // Cleared so a later invalidation without a new edit does not reuse these rows.
                items = null;
            }
            int pageFrom = countTopLevel(previous);
            int pageSize = params.requestedLoadSize;
            loadPage(pageFrom, pageSize, previous, data -> {
                // The list is rebuilt from position 0: staged rows first, then the new page.
                callback.onResult(data, 0);
            });
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<CommentNode> callback) {
            // params.startPosition is not used; the offset is the count of top-level rows in the
            // current list, and only the new rows are returned, an empty list on failure.
            int pageFrom = countTopLevel(pagedList.getValue());
            int pageSize = params.loadSize;
            loadPage(pageFrom, pageSize, new ArrayList<CommentNode>(), callback::onResult);
        }
    }
}
