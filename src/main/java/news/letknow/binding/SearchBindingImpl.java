/*
 * The constructor maps five views by position, passes the search EditText, tabs, toolbar and pager
 * to the superclass, and calls invalidateAll. executeBindings reads the view model's query
 * LiveData, registers it as local field 0 and writes its value into the search field. A change to
 * that LiveData sets bit 0x1 through onQueryChanged, and setViewModel sets bit 0x2; either one
 * leads to a rewrite. The inverse listener is attached as a text watcher only on a full rebind.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import news.letknow.R;
import news.letknow.search.viewmodel.SearchViewModel;

/**
 * Binds the search field's text two ways to the query LiveData of a SearchViewModel.
 */
public class SearchBindingImpl extends SearchTabsBinding {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the search EditText, which the constructor reads by position. These ids fill
        // slots 2 to 4, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabs, 4);
    }


    // ===========================================================
    // View fields
    // ===========================================================
    private final LinearLayout rootLayout;


    // ===========================================================
    // Binding callback
    // ===========================================================
    private androidx.databinding.InverseBindingListener searchTextextInputEditTextAttrChanged = new SearchTextWatcher(this);

    // ===========================================================
    // Data binding
    // ===========================================================
    // 0x1: search text changed, 0x2: viewModel changed, 0x4: full rebind
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 covers the root LinearLayout, the search field and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used for the query.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // searchField is assigned by the superclass, so its tag is cleared after super returns.
        this.searchField.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the query and attaches the watcher.
        invalidateAll();
    }

    // ===========================================================
    // Binding methods
    // ===========================================================
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so bits set while binding runs wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // resolve dirty flags
        String query = null;
        LiveData<String> searchText = null;

        SearchViewModel viewModel = this.mViewModel;

        // Mask 7 covers every bit, so any change reads the query again. Example: setViewModel
        // leaves the flags at 0x2; 0x2 & 7 is 2, so the new model's query is read and registered.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                searchText = viewModel.getQuery();
            }
            // This call also runs with a null LiveData, so the registration on a previous view
            // model's query is dropped.
            updateLiveDataRegistration(0, searchText);
            if (searchText != null) {
                query = searchText.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, query);
        }

        // Only the full-rebind bit 0x4 attaches the watcher. Query changes (0x1) and view model
        // changes (0x2) skip this step.
        if ((dirtyFlags & 4) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, searchTextextInputEditTextAttrChanged);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    // ===========================================================
    // Observable callbacks
    // ===========================================================
    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                        int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 holding only the query LiveData registered in
                // executeBindings.
                return onQueryChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean onQueryChanged(androidx.lifecycle.MutableLiveData<String> SearchTextLiveData, int fieldId ) {
        // Field id 0 marks the query dirty and returns true, so the base class schedules a rebind.
        // Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 15 returns false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Reports id 15, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
