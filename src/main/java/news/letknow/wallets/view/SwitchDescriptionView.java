/*
 * A switch paired with an optional description line. It inflates view_switch_description into
 * itself, and SwitchViewHolder looks up the switch and description children. When the XML
 * attribute at index 0 holds non-empty text, that text is shown as the description. Callers reach
 * the inner views through the getters and can toggle the description with setDescriptionVisible.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import news.letknow.R;
import news.letknow.StyleAttributes;

public class SwitchDescriptionView extends ConstraintLayout {

    private SwitchViewHolder views;
    private String descriptionText;

    public SwitchDescriptionView(Context context) {
        super(context);
        // Without attributes, no description text is read, so the description keeps the visibility
        // set in the layout.
        initViews();
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, StyleAttributes.SwitchDescriptionView, 0, 0);
        descriptionText = ta.getString(0);
        ta.recycle();

        // A missing or empty attribute leaves the description's visibility as the layout defines
        // it.
        if (!TextUtils.isEmpty(descriptionText)) {
            views.descriptionView.setVisibility(VISIBLE);
            views.descriptionView.setText(descriptionText);
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout's children directly to this view.
        layoutInflater.inflate(R.layout.view_switch_description, this);

        // Must run after the inflate, because the holder's findViewById calls search the newly
        // added children.
        views = new SwitchViewHolder(this);
    }

    public void setDescriptionVisible(boolean state) {
        // GONE also removes the line's space from the layout, unlike INVISIBLE.
        views.descriptionView.setVisibility(state ? VISIBLE : GONE);
    }

    public TextView getDescriptionView() {
        return views.descriptionView;
    }

    public SwitchCompat getSwitchView() {
        return views.switchView;
    }

    public SwitchDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // readAttributes uses views, so initViews has to run first.
        readAttributes(attrs);
    }

    public SwitchDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        readAttributes(attrs);
    }

    private static class SwitchViewHolder {

        private final SwitchCompat switchView;
        private final TextView descriptionView;

        private SwitchViewHolder(View view) {
            switchView = view.findViewById(R.id.vsd_switch_view);
            descriptionView = view.findViewById(R.id.vsd_description_view);
        }
    }
}
