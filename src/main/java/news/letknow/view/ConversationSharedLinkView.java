/*
 * Builds its three children in code, stacked vertically: the preview image at full width on top,
 * then the title, then the address. setLink refills them on every bind and hides the title and
 * preview when they are empty. This way a reused row keeps no title or image from an earlier link.
 */
package news.letknow.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

/**
 * Row of a link shared in a conversation (preview, title, address).
 */
public class ConversationSharedLinkView extends LinearLayout {
    private final ImageView previewView;
    private final TextView titleView;
    private final TextView urlView;

    public ConversationSharedLinkView(Context context) {
        // Delegates so that both constructors build the children.
        this(context, null);
    }

    public ConversationSharedLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        previewView = new ImageView(context);
        // The image keeps its aspect ratio inside the wrap-content height.
        previewView.setAdjustViewBounds(true);
        titleView = new TextView(context);
        urlView = new TextView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleView);
        addView(urlView);
    }

    /**
     * Shows the link; the page title and preview image once they are known (null before).
     */
    public void setLink(String url, String title, String previewImageUrl, RequestManager imageLoader) {
        urlView.setText(url);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(previewImageUrl)) {
            // Clears the image so a row reused for a link without a preview does not show the last
            // link's picture.
            previewView.setImageDrawable(null);
            previewView.setVisibility(View.GONE);
        } else {
            previewView.setVisibility(View.VISIBLE);
            // Loads the image asynchronously into the view, cropped to fill it.
            imageLoader.load(previewImageUrl).centerCrop().into(previewView);
        }
    }
}
