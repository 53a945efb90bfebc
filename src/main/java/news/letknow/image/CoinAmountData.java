package news.letknow.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The image loader of one screen: starts image loads (Glide underneath) that stop with the
 * fragment, activity or application it was made for. {@link ImageLoaderProvider} hands it out.
 */
public class CoinAmountData {

    private final RequestManager requests;

    CoinAmountData(RequestManager requests) {
        this.requests = requests;
    }

    public ImageRequest<Drawable> load(String url) {
        return new ImageRequest<>(requests.load(url));
    }

    public ImageRequest<Drawable> load(Uri uri) {
        return new ImageRequest<>(requests.load(uri));
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return requests.asBitmap();
    }
}
