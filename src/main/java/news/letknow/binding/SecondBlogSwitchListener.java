/*
 * Inverse-binding callback for the likes switch on the owner binding. onChange reads switchLikes
 * and stores the result as likesEnabled on the request inside the view model's LiveData. It
 * matches FirstBlogSwitchListener except for the switch it reads and the setter it calls. It drops
 * the change when the model, the LiveData or its value is null.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel;
import news.letknow.swagger.model.UserBlogRequest;

/**
 * Writes the likes switch state back into the view model's blog request.
 */
class SecondBlogSwitchListener implements InverseBindingListener {
    final MyBlogSwitchesBindingImpl owner;

    SecondBlogSwitchListener(MyBlogSwitchesBindingImpl binding) {
        this.owner = binding;
    }

    @Override
    public void onChange() {
        // The state is read before the null chain, so it reflects exactly what the switch showed
        // when onChange ran.
        boolean callbackArg0 = owner.switchLikes.isChecked();
        LiveData<UserBlogRequest> viewModelRequest = null;
        UserBlogRequest viewModelRequestGetValue = null;
        // viewModel
        BlogRequestViewModel viewModel = owner.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelRequestJavaLangObjectNull = false;
        boolean viewModelRequestGetValueJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelRequest = viewModel.getRequest();

            viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
            if (viewModelRequestJavaLangObjectNull) {

                viewModelRequestGetValue = viewModelRequest.getValue();

                viewModelRequestGetValueJavaLangObjectNull = (viewModelRequestGetValue) != (null);
                if (viewModelRequestGetValueJavaLangObjectNull) {
                    // The request object is mutated in place. No setValue follows, so observers of
                    // the LiveData are not re-notified by this write.
                    viewModelRequestGetValue.setLikesEnabled(Boolean.valueOf(callbackArg0));
                }
            }
        }
    }
}
