/*
 * Concrete binding for a document list item inside a card. The constructor finds the child views
 * by id through the static viewIds table, hands them to SharedFileItemBinding, and tags the root
 * with this binding. A single dirty flag tracks pending work; executeBindings only clears it and
 * writes nothing to the views, onFieldChange never reports a change, and setVariable returns true
 * for every id without storing anything.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.DocumentView;
import news.letknow.view.InterceptTouchLinearLayout;

public class DocumentItemBinding extends SharedFileItemBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private final CardView rootCard;
    /**
     * Starts at -1 so the binding reports pending work even before the constructor's invalidateAll
     * sets it to 1; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1;

    public DocumentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: slot 0 for the root card and slots 1 to 5 for the
        // ids put in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i1) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: bottomSpacer (5),
        // checkbox (2), contentContainer (1), downloadFile (4), file (3).
        super(bindingComponent, root, 0
            , (Space) bindings[5]
            , (CheckBox) bindings[2]
            , (InterceptTouchLinearLayout) bindings[1]
            , (ImageButton) bindings[4]
            , (DocumentView) bindings[3]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        setRootTag(root);
        // Runs last so the fields and root tag exist before requestRebind schedules a binding
        // pass.
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.contentContainer, 1);
        viewIds.put(R.id.checkbox, 2);
        viewIds.put(R.id.file, 3);
        viewIds.put(R.id.downloadFile, 4);
        viewIds.put(R.id.bottomSpacer, 5);
    }

}
