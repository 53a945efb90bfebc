/*
 * Builds a PostComposeViewModel from the arguments Bundle of a PostCreateFragment when the
 * view-model framework asks for one.
 */
package news.letknow.blogs.feature.posts.compose;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;

class ArgumentsViewModelFactory extends BaseViewModelFactory<PostComposeViewModel> {
    final PostCreateFragment fragment;

    ArgumentsViewModelFactory(PostCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected PostComposeViewModel createViewModel() {
        // Arguments are read at creation time, not when the factory is built.
        return new PostComposeViewModel(fragment.getArguments());
    }
}
