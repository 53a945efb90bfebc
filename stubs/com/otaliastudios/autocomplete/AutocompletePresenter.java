/*
 * Stand-in for the Autocomplete library (com.otaliastudios:autocomplete, served by no registry
 * here): the members the wallet sign-in's phone suggestion calls.
 */
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;

/**
 * Makes the popup's view and fills it for each query; a click on an item goes through
 * {@link #dispatchClick}.
 */
public abstract class AutocompletePresenter<T> {

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    protected abstract View getView();

    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        if (clickProvider != null) {
            clickProvider.click(item);
        }
    }

    void registerClickProvider(ClickProvider<T> provider) {
        this.clickProvider = provider;
    }

    interface ClickProvider<T> {
        void click(T item);
    }
}
