/*
 * A node in a comment tree wrapping one CommentDto. It holds links to its parent, root and
 * children, along with depth, visibility and expanded state. The score is not stored here: it
 * reads and writes the wrapped comment's replies count, so setScore and removeChild change the
 * CommentDto itself. equals and hashCode compare the comment, expanded state, thread flag and
 * root. CommentNodeAdapter's diff callback relies on this, so changing any of those values makes a
 * row count as changed.
 */
package news.letknow.blogs.feature.posts.adapters.comments;

import com.annimon.stream.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import news.letknow.swagger.model.CommentDto;

public class CommentNode {

    private List<CommentNode> children;
    private CommentNode parent;
    private CommentNode root;
    private CommentDto comment;
    private int depth;
    private boolean visible;
    private boolean expanded;

    public CommentNode(CommentDto comment, CommentNode parent) {
        children = new ArrayList<>();
        this.comment = comment;
        // New nodes start at depth 0; setDepth changes it.
        this.depth = 0;
        this.parent = parent;
        // Hidden when the rating is -5 or lower, so -5 is hidden and -4 is visible. A null rating
        // counts as visible.
        this.visible = comment.getRating() == null || comment.getRating() > -5;
    }

    public CommentDto getComment() {
        return comment;
    }

    public CommentNode getParent() {
        return parent;
    }

    public CommentNode getRoot() {
        return root;
    }

    public List<CommentNode> getChildren() {
        return children;
    }

    public int getScore() {
        return comment.getRepliesCount();
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (CommentNode.class != obj.getClass()) return false;
        CommentNode n = (CommentNode) obj;
        // Children, depth, visibility and parent do not take part in equality.
        if (!n.getComment().equals(getComment())) return false;
        if (isExpanded() != n.isExpanded()) return false;
        if (shouldShowThread() != n.shouldShowThread()) return false;
        return isSameParent(n);
    }

    public int getDepth() {
        return depth;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int hashCode() {
        // Hashes the root's comment instead of the root node. Equal nodes have equal roots and
        // therefore equal root comments, so the hash stays consistent with equals.
        return Objects.hash(comment, expanded, shouldShowThread(),
                root == null ? null : root.getComment());
    }

    public boolean shouldShowThread() {
        // Read as (depth 0 and score above 0) or root set. A top-level node with 2 replies is
        // true; a top-level node with 0 replies and no root is false.
        return getDepth() == 0 && getScore() > 0 || getRoot() != null;
    }

    /**
     * Roots match when both are null, or both are set and equal.
     */
    private boolean isSameParent(CommentNode n) {
        if (n.getRoot() != null && getRoot() != null) {
            return n.getRoot().equals(getRoot());
        }
        return n.getRoot() == null && getRoot() == null;
    }

    public void setChildren(List<CommentNode> children) {
        this.children = children;
    }

    public void setParent(CommentNode parent) {
        this.parent = parent;
    }

    public void setRoot(CommentNode root) {
        this.root = root;
    }

    public void setScore(int score) {
        comment.setRepliesCount(score);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void addChildren(Collection<CommentNode> needReply) {
        children.addAll(needReply);
    }

    /**
     * Matches children by comment id, and only the first match is removed. On a match depth and
     * the replies count each drop by one; with no match nothing changes.
     */
    public void removeChild(CommentNode removedChild) {
        int index = -1;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get(i).getComment().getId().equals(removedChild.getComment().getId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            children.remove(index);
            --depth;
            setScore(getScore() - 1);
        }
    }
}
