/*
 * Starts asynchronous image loads into views through the app's image loader, and each load shows
 * the given drawable until the image arrives. The three methods differ only in source and scaling.
 * The URL loader center-crops, while the fitted URL loader and the URI loader fit the image inside
 * the view.
 */
package news.letknow.blogs.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import news.letknow.ApplicationContext;
import news.letknow.image.ImageLoaderProvider;
import com.bumptech.glide.RequestBuilder;

/**
 * Helper methods to load image URLs to image views
 */

public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    /**
     * Center crop fills the whole view and trims whatever overflows on the longer side.
     */
    public static void loadImage(ImageView imageView, String url, Drawable preview) {
        RequestBuilder<Drawable> request =
                ImageLoaderProvider.with(ApplicationContext.getContext())
                        .load(url);
        request.placeholder(preview);
        request.centerCrop();
        request.into(imageView);
    }

    public static void loadImageFit(ImageView imageView, String url, Drawable preview) {
        RequestBuilder<Drawable> request =
                ImageLoaderProvider.with(ApplicationContext.getContext())
                        .load(url);
        request.placeholder(preview);
        request.fitCenter();
        request.into(imageView);
    }

    public static void loadImageFromUri(ImageView imageView, Uri uri, Drawable preview) {
        RequestBuilder<Drawable> request =
                ImageLoaderProvider.with(ApplicationContext.getContext())
                        .load(uri);
        request.placeholder(preview);
        request.fitCenter();
        request.into(imageView);
    }

}
