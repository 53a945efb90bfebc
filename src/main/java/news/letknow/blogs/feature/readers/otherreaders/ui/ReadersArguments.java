package news.letknow.blogs.feature.readers.otherreaders.ui;

import java.io.Serializable;

/**
 * What the readers list shows: the readers of one blog.
 */
public class ReadersArguments implements Serializable {

    private final long blogId;

    private ReadersArguments(long blogId) {
        this.blogId = blogId;
    }

    public static ReadersArguments of(long blogId) {
        return new ReadersArguments(blogId);
    }

    public long getBlogId() {
        return blogId;
    }
}
