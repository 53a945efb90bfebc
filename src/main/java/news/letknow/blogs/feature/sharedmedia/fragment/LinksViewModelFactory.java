/*
 * Builds LinksViewModel by reading the blog id from LinksFragment's arguments and handing it to a
 * new LinksRepository.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.sharedmedia.repository.LinksRepository;
import news.letknow.blogs.feature.sharedmedia.viewmodel.LinksViewModel;

class LinksViewModelFactory extends BaseViewModelFactory<LinksViewModel> {

    @NonNull
    private final LinksFragment fragment;

    LinksViewModelFactory(@NonNull LinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected LinksViewModel createViewModel() {
        // Reads the key written by LinksFragment.newInstance; when no id was given, blogId is null
        // and LinksRepository receives null.
        Bundle arguments = fragment.getArguments();
        Long blogId = (Long) arguments.getSerializable(LinksFragment.EXTRA_BLOG_ID);
        return new LinksViewModel(new LinksRepository(blogId));
    }
}
