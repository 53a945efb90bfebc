/*
 * Builds VideosViewModel by reading the blog id from VideosFragment's arguments and handing it to
 * a new VideosRepository.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.sharedmedia.repository.VideosRepository;
import news.letknow.blogs.feature.sharedmedia.viewmodel.VideosViewModel;

class VideosViewModelFactory extends BaseViewModelFactory<VideosViewModel> {

    @NonNull
    private final VideosFragment fragment;

    VideosViewModelFactory(@NonNull VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected VideosViewModel createViewModel() {
        // Reads the key written by VideosFragment.newInstance; when no id was given, blogId is
        // null and VideosRepository receives null.
        Bundle arguments = fragment.getArguments();
        Long blogId = (Long) arguments.getSerializable(VideosFragment.EXTRA_BLOG_ID);
        return new VideosViewModel(new VideosRepository(blogId));
    }
}
