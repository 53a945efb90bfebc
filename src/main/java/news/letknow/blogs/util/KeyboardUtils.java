/*
 * Gets the input method service from the view's context, then either asks it to show the keyboard
 * for the view or hides the keyboard from the view's window.
 */
package news.letknow.blogs.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class KeyboardUtils {

    public static void setKeyboardVisible(View view, boolean visible) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no service there is nothing to show or hide.
        if (manager == null) {
            return;
        }
        if (visible) {
            // SHOW_IMPLICIT makes this a request that the system may ignore.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
