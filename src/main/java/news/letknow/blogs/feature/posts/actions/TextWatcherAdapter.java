package news.letknow.blogs.feature.posts.actions;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for subclasses that react to one of its three calls; the other two do nothing.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // only the calls a subclass overrides matter
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // only the calls a subclass overrides matter
    }

    @Override
    public void afterTextChanged(Editable s) {
        // only the calls a subclass overrides matter
    }
}
