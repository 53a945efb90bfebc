/*
 * Copies the checked state of the switchShares switch in MyBlogSwitchesBindingImpl back into the
 * UserBlogRequest held by that binding's view model, as the reverse direction of a two-way
 * binding. Data binding calls onChange when the switch's checked state changes. The listener keeps
 * only a reference to the owning binding and reads its fields afresh on each call.
 */
package news.letknow.binding;

class BlogPrivacyListener implements androidx.databinding.InverseBindingListener {
    final MyBlogSwitchesBindingImpl binding;
    BlogPrivacyListener(MyBlogSwitchesBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Inverse of binding.switchShares.isChecked()
        boolean blogPrivacyBlogPrivate = binding.switchShares.isChecked();
        // binding.mViewModel != null
        boolean bindingMViewModelJavaLangObjectNull = false;
        // binding.mViewModel.getRequest() != null
        boolean bindingMViewModelGetRequestJavaLangObjectNull = false;
        // binding.mViewModel.getRequest().getValue() != null
        boolean bindingMViewModelGetRequestGetValueJavaLangObjectNull = false;
        // binding.mViewModel.getRequest()
        androidx.lifecycle.LiveData<news.letknow.swagger.model.UserBlogRequest> bindingMViewModelGetRequest = null;
        // binding.mViewModel.getRequest().getValue()
        news.letknow.swagger.model.UserBlogRequest bindingMViewModelGetRequestGetValue = null;
        // binding.mViewModel
        news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel bindingMViewModel = binding.mViewModel;



        // binding.mViewModel != null
        bindingMViewModelJavaLangObjectNull = (bindingMViewModel) != (null);
        // Each link is checked for null: view model, then request LiveData, then its current
        // value. If any is missing, the switch state is dropped and nothing is written.
        if (bindingMViewModelJavaLangObjectNull) {




            bindingMViewModelGetRequest = bindingMViewModel.getRequest();

            // binding.mViewModel.getRequest() != null
            bindingMViewModelGetRequestJavaLangObjectNull = (bindingMViewModelGetRequest) != (null);
            if (bindingMViewModelGetRequestJavaLangObjectNull) {




                bindingMViewModelGetRequestGetValue = bindingMViewModelGetRequest.getValue();

                // binding.mViewModel.getRequest().getValue() != null
                bindingMViewModelGetRequestGetValueJavaLangObjectNull = (bindingMViewModelGetRequestGetValue) != (null);
                if (bindingMViewModelGetRequestGetValueJavaLangObjectNull) {




                    // Only the request object's private flag changes; LiveData.setValue is not
                    // called, so observers of the request LiveData are not notified by this write.
                    bindingMViewModelGetRequestGetValue.setPrivate(Boolean.valueOf(blogPrivacyBlogPrivate));
                }
            }
        }
    }
}
