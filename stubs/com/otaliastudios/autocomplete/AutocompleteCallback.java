/*
 * Stand-in for the Autocomplete library (com.otaliastudios:autocomplete, served by no registry
 * here): the members the wallet sign-in's phone suggestion calls.
 */
package com.otaliastudios.autocomplete;

import android.text.Editable;

/**
 * Hears the popup's clicks and its showing and hiding.
 */
public interface AutocompleteCallback<T> {

    /** An item was clicked; true when the text was changed for it. */
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
