/*
 * Attaches a TextWatcher to an EditText that passes only the current text to a single listener
 * method; the before and after hooks do nothing.
 */
package news.letknow.blogs.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherUtils {
    public static void addTextWatcher(EditText editText, TextChangeListener textChangeListener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each change with the whole current text, including changes made through
                // setText.
                textChangeListener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s);
    }
}
