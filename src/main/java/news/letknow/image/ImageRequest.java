package news.letknow.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;

/**
 * One image load being set up. Each option changes this request in place, so the callers may set
 * them one statement at a time before {@link #into(ImageView)} starts the load.
 */
public class ImageRequest<T> {

    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> placeholder(Drawable drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }

    public ImageRequest<T> placeholder(@DrawableRes int drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }

    public ImageRequest<T> centerCrop() {
        builder = builder.centerCrop();
        return this;
    }

    public ImageRequest<T> fitCenter() {
        builder = builder.fitCenter();
        return this;
    }

    public ImageRequest<T> circleCrop() {
        builder = builder.circleCrop();
        return this;
    }

    public void into(ImageView imageView) {
        builder.into(imageView);
    }
}
