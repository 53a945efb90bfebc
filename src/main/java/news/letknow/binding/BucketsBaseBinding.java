/*
 * Base binding for a bucket picker screen: a Spinner of buckets, a RecyclerView grid, a header
 * card and a send button. It binds no variables. The four final fields let callers reach these
 * views directly, and a subclass supplies them from the inflated layout.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BucketsBaseBinding extends ViewDataBinding {
    public final Spinner buckets;
    public final RecyclerView grid;
    public final CardView header;
    public final MaterialButton send;
    protected BucketsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner buckets
        , RecyclerView grid
        , CardView header
        , MaterialButton send
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buckets = buckets;
        this.grid = grid;
        this.header = header;
        this.send = send;
    }

}
