/*
 * Stand-in for the Autocomplete library (com.otaliastudios:autocomplete, served by no registry
 * here): the members the wallet sign-in's phone suggestion calls.
 */
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A presenter whose popup is a list, filled by the adapter the subclass makes.
 */
public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {

    private RecyclerView recyclerView;

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    protected abstract RecyclerView.Adapter<?> instantiateAdapter();

    @Override
    protected View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(instantiateAdapter());
        }
        return recyclerView;
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
