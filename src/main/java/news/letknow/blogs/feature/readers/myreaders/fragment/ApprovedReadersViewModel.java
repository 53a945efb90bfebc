package news.letknow.blogs.feature.readers.myreaders.fragment;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.readers.myreaders.presenter.BlockedReadersPresenter;

// Factory that lets the blocked readers fragment create its own view model.
class ApprovedReadersViewModel extends BaseViewModelFactory<BlockedReadersPresenter> {

    final BlockedReadersFragment fragment;

    ApprovedReadersViewModel(BlockedReadersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BlockedReadersPresenter createViewModel() {
        return fragment.createViewModel();
    }
}
