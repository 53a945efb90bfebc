/*
 * Copies text the user types in the edit-blog description field into the UserBlogRequest held by
 * the view model's request LiveData. ActivityEditBlogBinding passes itself in. onChange is the
 * InverseBindingListener hook fired when the field's text changes, and it reads binding.viewModel
 * at that moment rather than a cached reference.
 */
package news.letknow.binding;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;
import news.letknow.swagger.model.UserBlogRequest;

class BlogDescriptionWatcher implements androidx.databinding.InverseBindingListener {
    final ActivityEditBlogBinding binding;

    BlogDescriptionWatcher(ActivityEditBlogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String descriptionEditTextTextString = null;
        // read TextViewBindingAdapter.getTextString(binding.descriptionEditText)
        descriptionEditTextTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.descriptionEditText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BlogEditViewModel viewModel = binding.viewModel;
        // viewModel.request != null
        boolean viewModelRequestJavaLangObjectNull = false;
        // viewModel.request
        LiveData<UserBlogRequest> viewModelRequest = null;


        // If the view model, the request LiveData or its value is null at any step, the edit is
        // dropped silently. The text is still read first.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelRequest = viewModel.getRequest();

            viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
            if (viewModelRequestJavaLangObjectNull) {


                UserBlogRequest viewModelRequestValue = viewModelRequest.getValue();
                if (viewModelRequestValue != null) {
                    // The request object is changed in place and setValue is not called, so
                    // observers of the LiveData get no notification from this edit.
                    viewModelRequestValue.setDescription(descriptionEditTextTextString);
                }
            }
        }
    }
}
