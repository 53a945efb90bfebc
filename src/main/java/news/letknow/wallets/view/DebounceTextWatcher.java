package news.letknow.wallets.view;

import android.text.Editable;

import news.letknow.blogs.feature.posts.actions.TextWatcherAdapter;

/**
 * Restarts the debouncer's countdown on every change, so its listener hears only the text that
 * stayed unchanged for the debouncer's delay.
 */
class DebounceTextWatcher extends TextWatcherAdapter {

    private final TextDebouncer debouncer;

    DebounceTextWatcher(TextDebouncer debouncer) {
        this.debouncer = debouncer;
    }

    @Override
    public void afterTextChanged(Editable s) {
        debouncer.handler.removeCallbacks(debouncer.pendingCallback);
        debouncer.pendingCallback = new TextDebouncer.DelayedCallback(s.toString(), debouncer.listener);
        debouncer.handler.postDelayed(debouncer.pendingCallback, debouncer.delayMillis);
    }
}
