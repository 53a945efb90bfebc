/*
 * Autocomplete callback for the phone field. Picking a suggestion replaces the whole field text
 * with it. Popup visibility changes are ignored.
 */
package news.letknow.wallets.feature.authorization.signin;

import android.text.Editable;

import com.otaliastudios.autocomplete.AutocompleteCallback;

class TextFieldFormatter implements AutocompleteCallback<String> {

    final WalletsSignInFragment fragment;

    TextFieldFormatter(WalletsSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPopupItemClicked(Editable editable, String text) {
        // Clearing before appending swaps out the typed text instead of adding to it; returning
        // true reports the click as handled.
        editable.clear();
        editable.append(text);
        return true;
    }

    @Override
    public void onPopupVisibilityChanged(boolean shown) {

    }
}
