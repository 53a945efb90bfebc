/*
 * Scrolls a NestedScrollView so a nested view's top edge reaches the top of the viewport. It sums
 * the view's offset with the offsets of each ancestor below the scroll view.
 */
package news.letknow.blogs.util;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

public class ScrollUtils {
    public static void scrollToView(NestedScrollView scrollView, final View view) {
        final Point childOffset = new Point();
        accumulateOffset(scrollView, view.getParent(), view, childOffset);
        // The offset is computed now, before the post, so layout changes made in between are not
        // reflected.
        scrollView.post(() -> scrollView.scrollTo(0, childOffset.y));
    }

    /**
     * Adds endView's left and top, then climbs one parent, and stops after adding the scroll
     * view's direct child. A view at top 40 inside a layout at top 100 gives y 140. view must be a
     * descendant of scrollView, since each parent is cast to ViewGroup.
     */
    private static void accumulateOffset(ViewGroup scrollView, ViewParent currentView, View endView, Point childOffset) {
        ViewGroup cp = (ViewGroup) currentView;
        childOffset.x += endView.getLeft();
        childOffset.y += endView.getTop();
        if (cp.equals(scrollView)) {
            return;
        }
        accumulateOffset(scrollView, cp.getParent(), cp, childOffset);
    }
}
