package news.letknow.blogs.util;

import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import news.letknow.ApplicationContext;
import news.letknow.swagger.model.LocationDto;

/**
 * Opens what a post points to in the apps that show it: a place on a map, a web address.
 */
public final class PostUtils {

    private PostUtils() {
    }

    public static void open(LocationDto location) {
        open(String.format(Locale.US, "geo:%f,%f?q=%s", location.getLatitude(), location.getLongitude(),
                Uri.encode(location.getName() != null ? location.getName() : "")));
    }

    public static void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationContext.getInstance().startActivity(intent);
    }
}
