package news.letknow.view;

import android.view.MenuItem;

/**
 * Hands the selected options menu item to a listener.
 */
public class OptionsMenuHelper {
    private final Listener listener;

    public OptionsMenuHelper(Listener listener) {
        this.listener = listener;
    }

    /** True when the listener handled the item. */
    public boolean handleMenuItem(MenuItem item) {
        return item != null && listener.onMenuItemSelected(item);
    }

    public interface Listener {
        boolean onMenuItemSelected(MenuItem item);
    }
}
