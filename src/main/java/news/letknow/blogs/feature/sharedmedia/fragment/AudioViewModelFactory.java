/*
 * Builds AudioViewModel by reading the blog id from AudioFragment's arguments and handing it to a
 * new AudioRepository.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.sharedmedia.repository.AudioRepository;
import news.letknow.blogs.feature.sharedmedia.viewmodel.AudioViewModel;

class AudioViewModelFactory extends BaseViewModelFactory<AudioViewModel> {

    @NonNull
    private final AudioFragment fragment;

    AudioViewModelFactory(@NonNull AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected AudioViewModel createViewModel() {
        // Reads the key written by AudioFragment.newInstance; when no id was given, blogId is null
        // and the repository receives null.
        Bundle arguments = fragment.getArguments();
        Long blogId = (Long) arguments.getSerializable(AudioFragment.EXTRA_BLOG_ID);
        return new AudioViewModel(new AudioRepository(blogId));
    }
}
