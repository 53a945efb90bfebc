package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;

/**
 * Copies inputField text into the holder from getTitle. The edit is dropped when the view model or
 * the holder is null.
 */
class PostTitleWatcher implements InverseBindingListener {
    final PostItemBindingImpl binding;

    PostTitleWatcher(final PostItemBindingImpl postItemBindingImpl) {
        this.binding = postItemBindingImpl;
    }

    @Override
    public void onChange() {
        final String text = TextViewBindingAdapter.getTextString(this.binding.inputField);
        final PostComposeViewModel mViewModel = this.binding.viewModel;
        final boolean hasViewModel = mViewModel != null;
        if (hasViewModel) {
            final MutableLiveData<String> title = mViewModel.getTitle();
            final boolean hasTitle = title != null;
            if (hasTitle) {
                title.setValue(text);
            }
        }
    }
}
