/*
 * Asks PostCreateFragment to recompute its submit state after every text edit.
 */
package news.letknow.blogs.feature.posts.compose;

import android.text.Editable;

import news.letknow.blogs.feature.posts.actions.TextWatcherAdapter;

class TextChangeWatcher extends TextWatcherAdapter {
    final PostCreateFragment fragment;

    TextChangeWatcher(PostCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, so the submit state follows the current text.
        fragment.updateSubmitState();
    }
}
