/*
 * Inflates a small date header layout and lets a caller set its text or reset its background to a
 * fixed colour.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import news.letknow.R;

public class DateView extends FrameLayout {

    private DateViewHolder holder;

    public DateView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_date, this);
        holder = new DateViewHolder(this);
    }

    public void setDateText(String dateText) {
        holder.dateText.setText(dateText);
    }

    /**
     * Overwrites whatever background the inner layout had with the white_ffd colour resource.
     */
    public void setDefaultBackground() {
        holder.layout.setBackgroundColor(getResources().getColor(R.color.white_ffd));
    }

    /**
     * Holds the text view and the layout, looked up once after inflation.
     */
    private static class DateViewHolder {

        private final TextView dateText;
        private final ConstraintLayout layout;

        private DateViewHolder(View view) {
            dateText = view.findViewById(R.id.text_date);
            layout = view.findViewById(R.id.layout);
        }
    }
}
