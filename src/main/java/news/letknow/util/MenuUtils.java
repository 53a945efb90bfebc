/*
 * Tints each menu item's icon with the menu_icon colour, which is read through the application
 * context. Items without an icon are left as they are.
 */
package news.letknow.util;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import news.letknow.ApplicationContext;
import news.letknow.R;

/**
 * Gives menu icons the app's menu icon colour.
 */
public final class MenuUtils {

    private MenuUtils() {
    }

    /** Tints the icons of the toolbar's menu. */
    public static void setup(Toolbar toolbar) {
        tintIcons(toolbar.getMenu());
    }

    public static void tintIcons(Menu menu) {
        int color = ContextCompat.getColor(ApplicationContext.getContext(), R.color.menu_icon);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate() gives this icon its own drawable state, so the tint does not spread to
                // other uses of the same drawable. wrap() makes the icon tintable through
                // DrawableCompat.
                Drawable tinted = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(tinted, color);
                menu.getItem(i).setIcon(tinted);
            }
        }
    }
}
