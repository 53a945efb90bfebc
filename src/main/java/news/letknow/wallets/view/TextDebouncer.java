/*
 * Attaches a text watcher to an EditText so that a listener can be given the text once edits
 * pause, using a main-thread Handler and a delay. The debouncer holds the EditText only through a
 * weak reference. It shares its listener, handler, pending callback and delay with the watcher it
 * registers.
 */
package news.letknow.wallets.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class TextDebouncer {
    TextSettledListener listener;

    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts as a callback with no listener, whose run does nothing, so the field is not null
     * before the first edit.
     */
    Runnable pendingCallback = new DelayedCallback("", null);

    int delayMillis = 300;

    private final TextWatcher textWatcher = new DebounceTextWatcher(this);
    private final WeakReference<EditText> editTextRef;

    private TextDebouncer(EditText editText) {
        editTextRef = new WeakReference<>(editText);
        EditText text = editTextRef.get();
        if (text != null) {
            // The watcher is registered only when the reference still resolves to an EditText.
            text.addTextChangedListener(textWatcher);
        }
    }

    public static TextDebouncer create(EditText editText) {
        return new TextDebouncer(editText);
    }

    public void setListener(TextSettledListener listener, int delay) {
        this.listener = listener;
        // Until this is called, the listener is null and the delay is 300 milliseconds.
        this.delayMillis = delay;
    }

    public interface TextSettledListener {
        void onTextSettled(String text);
    }

    static class DelayedCallback implements Runnable {
        private final String text;
        private final TextSettledListener listener;

        DelayedCallback(String value, TextSettledListener listener) {
            this.text = value;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A callback built with a null listener runs as a no-op.
            if (listener != null) {
                listener.onTextSettled(this.text);
            }
        }
    }
}
