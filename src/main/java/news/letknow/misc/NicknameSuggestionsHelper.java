/*
 * Drives an @-mention dropdown on an AutoCompleteTextView. After each edit, refresh looks for a
 * token that runs from just after the last '@' before the caret up to the caret, and records it in
 * TokenState. It then either filters the adapter and shows the dropdown, or clears the state and
 * hides it. Choosing a suggestion replaces the token with the username plus a space. attach must
 * run before setSuggestionData, which throws otherwise.
 */
package news.letknow.misc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import news.letknow.room.entity.UserProfile;
import news.letknow.ui.adapter.NicknameAdapter;

public class NicknameSuggestionsHelper implements TextWatcher {

    private final TokenState tokenState = new TokenState();
    private AutoCompleteTextView view;
    private NicknameAdapter adapter;
    private boolean enabled = true;

    /**
     * Holds the bounds of the current token, which is active only when both bounds are
     * non-negative. clear marks it inactive with -1 bounds. The text is null when the '@' has just
     * been typed.
     */
    private static class TokenState {

        private boolean active;
        private int start;
        private int end;
        private String text;

        public void set(int start, int end, String text) {

            this.start = start;
            this.end = end;
            this.text = text;
            this.active = start >= 0 && end >= 0;
        }

        public int getEnd() {
            return end;
        }

        public String getText() {
            return text;
        }

        public int getStart() {
            return start;
        }

        public boolean isActive() {
            return active;
        }

        public void clear() {
            set(-1, -1, null);
        }
    }

    /* --------------------------------- */
    /*           Helper logic            */
    /* --------------------------------- */

    private void hideSuggestions() {

        tokenState.clear();

        if (view.isPopupShowing()) {
            view.dismissDropDown();
        }
    }

    private boolean isAttached() {
        return view != null;
    }

    private void showSuggestions() {

        if (!tokenState.isActive()) {
            return;
        }

        // Filters with the current token text, which is null right after a bare '@'.
        adapter.getNicknameFilter().filter(tokenState.getText());

        if (!view.isPopupShowing()) {
            view.showDropDown();
        }
    }

    public void attach(AutoCompleteTextView target) {

        if (isAttached()) {
            throw new IllegalStateException("View already attached to NicknameSuggestionsHelper");
        }

        this.view = target;

        // Choosing an item in the adapter calls back into insertSuggestion.
        adapter = new NicknameAdapter(view.getContext(), this::insertSuggestion);
        view.addTextChangedListener(this);
        view.setAdapter(adapter);

        refresh();
    }

    /* --------------------------------- */
    /*       TextWatcher listener        */
    /* --------------------------------- */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }

    /* --------------------------------- */
    /*             Public API            */
    /* --------------------------------- */

    public boolean hasActiveToken() {
        return tokenState.isActive();
    }

    /* --------------------------------- */
    /*            State control          */
    /* --------------------------------- */

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;

        // Disabling hides the dropdown at once. Re-enabling shows nothing until the next edit or
        // setSuggestionData call.
        if (!enabled && isAttached()) {
            hideSuggestions();
        }
    }

    public void setSuggestionData(NicknameResult data) {

        if (!isAttached()) {
            throw new IllegalStateException("View not attached yet");
        }

        adapter.setNicknames(data);

        refresh();
    }

    /* --------------------------------- */

    public void refresh() {

        if (!isAttached() || !enabled) {
            return;
        }

        int caretPosition = view.getSelectionStart();

        // Any non-empty selection hides suggestions, because there is no single caret to anchor a
        // token to.
        if (Math.abs(view.getSelectionEnd() - caretPosition) > 0) {
            // selection active
            hideSuggestions();
            return;
        }

        updateToken(caretPosition);

        if (tokenState.isActive()) {
            showSuggestions();
        } else {
            hideSuggestions();
        }
    }

    /* --------------------------------- */

    private void updateToken(int caretPos) {

        tokenState.clear();

        String text = this.view.getText().toString();
        // Searches backward from the caret index. For "hi @bo" with the caret at 6, start is 3.
        int start = text.lastIndexOf('@', caretPos);

        // not a token or trigger symbol (@) is part of token
        if (start == -1 || start == caretPos
                || (start > 0 && !Character.isWhitespace(text.charAt(start - 1)))) {
            return;
        }

        start++;

        // For "hi @" with the caret at 4, start becomes 4, so an empty but active token is
        // recorded.
        if (caretPos == start) {
            // just created a new token
            tokenState.set(caretPos, caretPos, null);
            return;
        }

        String token = text.substring(start, caretPos);

        // A token holding a space or a symbol such as '.' fails the check and leaves the state
        // inactive. For example "@bo b" fails, so typing a space ends the mention.
        if (!NicknamePatterns.NICKNAME_PATTERN.matcher(token).matches()) {
            // token has unallowed symbols
            return;
        }

        // In the "hi @bo" example, this records bounds (4, 6) and the text "bo".
        tokenState.set(start, caretPos, token);
    }

    /* --------------------------------- */
    /*             Other helper          */
    /* --------------------------------- */

    private void insertSuggestion(UserProfile profile) {

        if (!tokenState.isActive()) {
            return;
        }

        Editable editable = this.view.getText();

        // Replaces only the span after the '@' up to the caret, so the '@' stays. For example, "hi
        // @bo" with username "bob" becomes "hi @bob ".
        editable.replace(
                tokenState.getStart(),
                tokenState.getEnd(),
                profile.getUsername() + " "
        );

        hideSuggestions();
    }
}
