package news.letknow.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of a shared document (icon, name, size) in the shared-media lists.
 */
public class DocumentView extends LinearLayout {
    private final TextView nameView;
    private final TextView sizeView;

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        sizeView = new TextView(context);
        addView(nameView);
        addView(sizeView);
    }

    /** Shows the document's name and its size in bytes as "12 kB". */
    public void setDocument(String name, long size) {
        nameView.setText(name);
        sizeView.setText(Formatter.formatShortFileSize(getContext(), size));
    }
}
