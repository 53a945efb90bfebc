/*
 * Shows or hides any number of views, setting each to VISIBLE or GONE.
 */
package news.letknow.blogs.util;

import android.view.View;

public final class ViewVisibility {

    private ViewVisibility() {}

    public static void show(View... views) {
        for (View view : views) {
            setVisible(view, true);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            setVisible(view, false);
        }
    }

    public static void setAllVisible(boolean visible, View... views) {
        for (View view : views) {
            setVisible(view, visible);
        }
    }

    /**
     * Hidden means GONE, so the view also gives up its layout space; INVISIBLE is never used here.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
