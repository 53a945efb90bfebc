/*
 * Two-way binding listener: each time it is notified, it reads the searchField text of a
 * SearchBindingImpl and writes it into the view model's query LiveData.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import news.letknow.search.viewmodel.SearchViewModel;

class SearchTextWatcher implements InverseBindingListener {
    final SearchBindingImpl binding;

    SearchTextWatcher(final SearchBindingImpl searchBindingImpl) {
        this.binding = searchBindingImpl;
    }

    @Override
    public void onChange() {
        final String text = TextViewBindingAdapter.getTextString(this.binding.searchField);
        final SearchViewModel mViewModel = this.binding.mViewModel;
        final boolean hasViewModel = mViewModel != null;
        // The edit is dropped when there is no view model or when getQuery returns null; setValue
        // must run on the main thread.
        if (hasViewModel) {
            final MutableLiveData<String> query = mViewModel.getQuery();
            final boolean hasQuery = query != null;
            if (hasQuery) {
                query.setValue(text);
            }
        }
    }
}
