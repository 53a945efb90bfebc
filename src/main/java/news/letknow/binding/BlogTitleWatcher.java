/*
 * Mirrors text from the edit-blog title field into the name of the UserBlogRequest held by the
 * view model's request LiveData. As the InverseBindingListener for that field, each onChange reads
 * the current text through TextViewBindingAdapter. It then walks binding.viewModel, its request
 * LiveData and that LiveData's value, as they are at call time.
 */
package news.letknow.binding;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;
import news.letknow.swagger.model.UserBlogRequest;

class BlogTitleWatcher implements androidx.databinding.InverseBindingListener {
    final ActivityEditBlogBinding binding;

    BlogTitleWatcher(ActivityEditBlogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String titleEditTextTextString = null;
        // read TextViewBindingAdapter.getTextString(binding.titleEditText)
        titleEditTextTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.titleEditText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BlogEditViewModel viewModel = binding.viewModel;
        // viewModel.request != null
        boolean viewModelRequestJavaLangObjectNull = false;
        // viewModel.request
        LiveData<UserBlogRequest> viewModelRequest = null;


        // A null at any of the three steps ends the call with no write, so an edit made before the
        // view model or request is ready is lost.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelRequest = viewModel.getRequest();

            viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
            if (viewModelRequestJavaLangObjectNull) {


                UserBlogRequest viewModelRequestValue = viewModelRequest.getValue();
                if (viewModelRequestValue != null) {
                    // The title text goes into the name property. The request is mutated in place,
                    // so LiveData observers are not notified.
                    viewModelRequestValue.setName(titleEditTextTextString);
                }
            }
        }
    }
}
