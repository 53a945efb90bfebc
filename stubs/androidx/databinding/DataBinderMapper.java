/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
 * The base of the app's LayoutDataBinderMapper: turns an inflated layout into its binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Knows a set of binding layouts: builds the binding of a view inflated from one of them and maps
 * a root's "layout/&lt;name&gt;_0" tag back to its layout id.
 */
public abstract class DataBinderMapper {

    /** The binding of a view inflated from layoutId, or null when layoutId is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of a layout with several root views, or null when it is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id a root's tag names, or 0 when the tag is not known here. */
    public abstract int getLayoutId(String tag);

    /** The name of a variable id; null when this mapper keeps no names. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Other mappers that must be asked too (the libraries' layouts). */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
