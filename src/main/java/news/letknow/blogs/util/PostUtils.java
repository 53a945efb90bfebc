package news.letknow.blogs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import news.letknow.ApplicationContext;
import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.blog.otherblog.BlogActivity;
import news.letknow.swagger.model.BlogsResponse;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.SimpleBlogDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * Opens what a post points to: a place on a map in the app that shows it, a blog by its name.
 */
public final class PostUtils {

    private PostUtils() {
    }

    public static void open(LocationDto location) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%s", location.getLatitude(),
                location.getLongitude(), Uri.encode(location.getName() != null ? location.getName() : ""))));
        ApplicationContext.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the blog of that name: the blogs found for the name are looked through for the one so named. */
    public static void open(String name) {
        Context context = ApplicationContext.getInstance();
        ApiCallHelper.getApiClient().createService(BlogApi.class).searchBlogs(ApiCallHelper.getToken(context), name, 0, 20)
                .enqueue(new ApiCallback<BlogsResponse>() {
                    @Override
                    protected void onSuccess(BlogsResponse result) {
                        for (SimpleBlogDto blog : result.getList()) {
                            if (name.equals(blog.getName())) {
                                context.startActivity(BlogActivity.intentFor(context, blog.getId()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                return;
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiError error) {
                    }
                });
    }
}
