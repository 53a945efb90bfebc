package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header of the user profile screen: a plain container for the avatar and names it holds.
 */
public class UserProfileHeaderView extends LinearLayout {

    public UserProfileHeaderView(Context context) {
        super(context);
    }

    public UserProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
