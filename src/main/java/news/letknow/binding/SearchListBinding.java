/*
 * Exposes a list screen's recycler view, search toolbar and plain toolbar as public final fields.
 * A subclass finds and passes in each view; this class stores them unchanged.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.view.SearchToolbar;

public abstract class SearchListBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final SearchToolbar searchToolbar;
    public final Toolbar toolbar;

    protected SearchListBinding(Object component, View root, int intValue, RecyclerView list, SearchToolbar searchToolbar, Toolbar toolbar) {
        super(component, root, intValue);
        this.list = list;
        this.searchToolbar = searchToolbar;
        this.toolbar = toolbar;
    }
}
