package news.letknow.attachments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The path of the directory the file picker shows, one item a directory from the root on.
 */
public class DirectoriesNavigatorView extends HorizontalScrollView {

    public DirectoriesNavigatorView(Context context) {
        super(context);
    }

    public DirectoriesNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One directory of the path. The root is the first item, the last one is the directory shown.
     */
    public static class DirectoriesNavigatorItem {

        private final String name;
        private final boolean root;
        private final boolean last;

        public DirectoriesNavigatorItem(String name, boolean root, boolean last) {
            this.name = name;
            this.root = root;
            this.last = last;
        }

        public String getName() {
            return name;
        }

        public boolean isRoot() {
            return root;
        }

        public boolean isLast() {
            return last;
        }
    }
}
