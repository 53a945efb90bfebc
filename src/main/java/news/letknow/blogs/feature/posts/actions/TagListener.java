package news.letknow.blogs.feature.posts.actions;

import java.util.List;

/**
 * onTagsChanged hands over the whole list after a tag was removed; onTagsClick asks to add tags.
 */
public interface TagListener {

    void onTagsChanged(List<String> tags);

    void onTagsClick();
}
