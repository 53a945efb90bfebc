package news.letknow.image;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Gives the image loader bound to the lifecycle of a fragment, an activity or a context.
 */
public final class ImageLoaderProvider {

    private ImageLoaderProvider() {
    }

    public static CoinAmountData with(Fragment fragment) {
        return new CoinAmountData(Glide.with(fragment));
    }

    public static CoinAmountData with(FragmentActivity activity) {
        return new CoinAmountData(Glide.with(activity));
    }

    public static CoinAmountData with(Context context) {
        return new CoinAmountData(Glide.with(context));
    }
}
