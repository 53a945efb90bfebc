/*
 * Shows the blog options menu in a bottom sheet whose binding is bound to BlogOptionsViewModel.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.app.Dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import news.letknow.binding.MyBlogBottomMenuBinding;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;

public class MyBlogBottomSheet extends BottomSheetDialogFragment {

    public static MyBlogBottomSheet newInstance() {
        return new MyBlogBottomSheet();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The provider is scoped to the host activity. Inside MyBlogActivity it returns the
        // activity's existing BlogOptionsViewModel, so the sheet's buttons act on the same state,
        // and the factory is used only if none exists yet.
        ViewModel viewModel = ViewModelProviders.of(getActivity(), new MyBlogBottomSheetViewModelFactory(this)).get(BlogOptionsViewModel.class);
        MyBlogBottomMenuBinding view = MyBlogBottomMenuBinding.inflate(getActivity().getLayoutInflater());
        view.setBlog((BlogOptionsViewModel) viewModel);
        dialog.setContentView(view.getRoot());
    }
}
