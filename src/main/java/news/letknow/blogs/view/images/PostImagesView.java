/*
 * Shows images in a horizontally scrolling row, in one of two modes. setImages shows local images
 * as square cells, each with a remove button in its top end corner that reports the image's Uri.
 * setImage shows one server image that reports its address when tapped. Either call first clears
 * the row, so the last call decides what is shown.
 */
package news.letknow.blogs.view.images;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import news.letknow.R;
import news.letknow.image.ImageLoaderProvider;

/**
 * The images attached to a post or a comment, in a row; each has a button that removes it.
 */
public class PostImagesView extends LinearLayout {

    private final LinearLayout row;
    private OnImageRemoveListener removeListener;
    /**
     * Both listeners are read when a button or image is tapped, so setting them after the images
     * still works.
     */
    private OnImageClickListener clickListener;

    public PostImagesView(Context context) {
        this(context, null);
    }

    public PostImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        scroll.addView(row);
        addView(scroll);
    }

    public void setImages(List<Uri> uris) {
        // Earlier cells go first; a null list leaves the row empty.
        row.removeAllViews();
        if (uris == null) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.post_image_size);
        for (Uri uri : uris) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Pictures load through the app's image loader and are cropped to fill the square.
            ImageLoaderProvider.with(getContext()).load(uri).into(image);
            ImageButton remove = new ImageButton(getContext());
            remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // A tap reports the Uri of its own cell, caught by the lambda, rather than a position.
            remove.setOnClickListener(v -> {
                if (removeListener != null) {
                    removeListener.onImageRemove(uri);
                }
            });
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            // The remove button is laid over the image's top end corner.
            cell.addView(remove, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            row.addView(cell);
        }
    }

    /** One image on the server, shown without a remove button; a click reports its address. */
    public void setImage(String url) {
        row.removeAllViews();
        // Same square size as in setImages.
        int size = getResources().getDimensionPixelSize(R.dimen.post_image_size);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderProvider.with(getContext()).load(url).into(image);
        image.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onImageClick(url);
            }
        });
        // The image goes straight into the row, without a cell or a remove button.
        row.addView(image, new LinearLayout.LayoutParams(size, size));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnImageRemoveListener(OnImageRemoveListener listener) {
        this.removeListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(String url);
    }

    public interface OnImageRemoveListener {
        void onImageRemove(Uri uri);
    }
}
