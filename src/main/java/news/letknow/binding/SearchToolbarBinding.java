/*
 * Holds the SearchView and toolbar of a search layout as final fields that a subclass passes in
 * once, SearchView first. Beyond keeping these references, the base adds nothing to the
 * ViewDataBinding lifecycle.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search screen: a toolbar holding the search field above the results.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;

    protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchView searchView
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
