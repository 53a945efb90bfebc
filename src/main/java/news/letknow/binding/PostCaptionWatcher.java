/*
 * Two-way binding listener that pushes the text of a PostItemBindingImpl's bodyField into the
 * MutableLiveData returned by its view model's getText.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;

/**
 * Copies bodyField text into the holder returned by getText on each edit.
 */
class PostCaptionWatcher implements InverseBindingListener {
    /**
     * The binding whose bodyField and viewModel are read on each change; it is set once by the
     * constructor.
     */
    final PostItemBindingImpl binding;

    PostCaptionWatcher(final PostItemBindingImpl postItemBindingImpl) {
        this.binding = postItemBindingImpl;
    }

    @Override
    public void onChange() {
        final String text = TextViewBindingAdapter.getTextString(this.binding.bodyField);
        final PostComposeViewModel mViewModel = this.binding.viewModel;
        final boolean hasViewModel = mViewModel != null;
        // A missing view model or holder drops the edit silently; setValue must run on the main
        // thread, as MutableLiveData requires.
        if (hasViewModel) {
            final MutableLiveData<String> caption = mViewModel.getText();
            final boolean hasCaption = caption != null;
            if (hasCaption) {
                caption.setValue(text);
            }
        }
    }
}
