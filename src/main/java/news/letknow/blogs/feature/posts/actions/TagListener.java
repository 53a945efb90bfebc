package news.letknow.blogs.feature.posts.actions;

import java.util.List;

/**
 * setTags hands over a whole list; onTagsCleared signals removal.
 */
public interface TagListener {

    void setTags(List<String> tags);

    void onTagsCleared();
}
