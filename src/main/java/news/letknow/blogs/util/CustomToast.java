/*
 * Builds a long toast from a custom layout holding an image and a message, and shows it at the
 * bottom of the screen as soon as it is constructed.
 */
package news.letknow.blogs.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import news.letknow.R;

public class CustomToast {

    public CustomToast(Context context, String message, Drawable drawable) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The context must be an Activity, because the toast's parent view is looked up in its
        // view hierarchy.
        ViewGroup parent = ((Activity) context).findViewById(R.id.custom_toast_layout);

        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.custom_toast_blogs, parent);

        ImageView mImg = layout.findViewById(R.id.custom_toast_image);
        mImg.setImageDrawable(drawable);

        TextView mText = layout.findViewById(R.id.custom_toast_message);
        mText.setText(message);

        Toast toast = new Toast(context);
        // Placed at the bottom, offset 20 pixels upward.
        toast.setGravity(Gravity.BOTTOM, 0, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
