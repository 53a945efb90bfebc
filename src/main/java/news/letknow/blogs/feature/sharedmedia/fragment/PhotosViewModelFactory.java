/*
 * Builds PhotosViewModel by reading the blog id from PhotosFragment's arguments and handing it to
 * a new PhotosRepository.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.sharedmedia.repository.PhotosRepository;
import news.letknow.blogs.feature.sharedmedia.viewmodel.PhotosViewModel;

class PhotosViewModelFactory extends BaseViewModelFactory<PhotosViewModel> {

    @NonNull
    private final PhotosFragment fragment;

    PhotosViewModelFactory(@NonNull PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected PhotosViewModel createViewModel() {
        // Reads the key written by PhotosFragment.newInstance; when no id was given, blogId is
        // null and PhotosRepository receives null.
        Bundle arguments = fragment.getArguments();
        Long blogId = (Long) arguments.getSerializable(PhotosFragment.EXTRA_BLOG_ID);
        return new PhotosViewModel(new PhotosRepository(blogId));
    }
}
