package news.letknow.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Setters the bindings call for view attributes that have no plain setter: margins, tints, the end
 * drawable and visibility.
 */
public final class ViewTints {

    private ViewTints() {
    }

    public static void setMarginStart(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(margin));
            view.setLayoutParams(params);
        }
    }

    public static void setMarginEnd(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(Math.round(margin));
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the end drawable at its own size and keeps the other three; null removes it.
     */
    public static void setDrawableEnd(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * Tints an image's picture, or any other view's background.
     */
    public static void setTint(View view, int color) {
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
        } else {
            setBackgroundTint(view, color);
        }
    }

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A tinted text takes the theme's accent colour, an untinted one the theme's secondary text
     * colour.
     */
    public static void setTinted(TextView view, boolean tinted) {
        int attr = tinted ? android.R.attr.colorAccent : android.R.attr.textColorSecondary;
        TypedArray ta = view.getContext().obtainStyledAttributes(new int[] {attr});
        ColorStateList color = ta.getColorStateList(0);
        ta.recycle();
        if (color != null) {
            view.setTextColor(color);
        }
    }
}
