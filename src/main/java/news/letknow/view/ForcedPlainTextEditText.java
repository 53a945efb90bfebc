package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that takes no styled text: a paste always inserts the clipboard as plain text.
 */
public class ForcedPlainTextEditText extends AppCompatEditText {

    public ForcedPlainTextEditText(Context context) {
        super(context);
    }

    public ForcedPlainTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            id = android.R.id.pasteAsPlainText;
        }
        return super.onTextContextMenuItem(id);
    }
}
