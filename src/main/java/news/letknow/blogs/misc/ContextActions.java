package news.letknow.blogs.misc;

import androidx.annotation.DrawableRes;

/**
 * The actions of a context menu, each with a title and an optional icon.
 */
public interface ContextActions {

    int getCount();

    CharSequence getTitle(int position);

    /** The icon of the action, or null for none. */
    @DrawableRes
    Integer getIcon(int position);
}
