/*
 * Stand-in for the Autocomplete library (com.otaliastudios:autocomplete, served by no registry
 * here): the members the wallet sign-in's phone suggestion calls.
 */
package com.otaliastudios.autocomplete;

import android.text.Spannable;

/**
 * Decides, as the text changes, when the popup opens and closes and what it is asked for.
 */
public interface AutocompletePolicy {

    boolean shouldShowPopup(Spannable text, int cursorPos);

    boolean shouldDismissPopup(Spannable text, int cursorPos);

    CharSequence getQuery(Spannable text);
}
