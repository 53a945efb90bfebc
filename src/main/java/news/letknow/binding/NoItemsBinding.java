/*
 * Holds the views of a list screen with an empty state: a header LinearLayout with an icon and a
 * text, plus a RecyclerView. A subclass passes them once to the protected constructor, and they
 * stay fixed after that. No variables or bindings are declared here.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoItemsBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    

    protected NoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout, ImageView iconView, TextView emptyText, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    
    }


}
