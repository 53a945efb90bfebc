/*
 * Builds a horizontal row of a text and a borderless remove button for one setting of a post under
 * edit; callers set the text and the button's click action.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One setting of a post being written (its location, its link): the setting's text and a button
 * that removes it.
 */
public class PostSettingView extends LinearLayout {

    private TextView titleView;
    private ImageButton deleteButton;

    public PostSettingView(Context context) {
        super(context);
        init();
    }

    public PostSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the row is the same whether built in code or from a
     * layout.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(getContext());
        // Weight 1 with zero width gives the text all the space left, pushing the button to the
        // end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteButton = new ImageButton(getContext());
        deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // A null background removes the button's default frame so only the icon shows.
        deleteButton.setBackground(null);
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSettingTitle(String title) {
        titleView.setText(title);
    }

    public void setDeleteButtonOnCLickListener(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }
}
