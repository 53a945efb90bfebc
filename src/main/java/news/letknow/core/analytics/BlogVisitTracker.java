package news.letknow.core.analytics;

import android.content.Context;

/**
 * Notes the user's visits to blogs: how often each blog was opened, kept in the app's preferences.
 */
public class BlogVisitTracker {
    private static final BlogVisitTracker instance = new BlogVisitTracker();

    public static BlogVisitTracker getInstance() {
        return instance;
    }

    public void track(Context context, Long blogId) {
        android.content.SharedPreferences visits = context.getSharedPreferences("blog_visits", Context.MODE_PRIVATE);
        String key = String.valueOf(blogId);
        visits.edit().putInt(key, visits.getInt(key, 0) + 1).apply();
    }
}
