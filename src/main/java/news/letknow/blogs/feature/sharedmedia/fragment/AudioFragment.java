/*
 * Lists a blog's shared audio and keeps track of the one player in use. newInstance stores the
 * optional blog id in the arguments, and AudioViewModelFactory reads it back to build the view
 * model. onActivityCreated connects the adapter to the view model's items and loading state. The
 * fragment is the adapter's listener: retries go to the view model, sheet state changes switch
 * paging in the host SharedMediaActivity, and registering a player stops the one registered before
 * it.
 */
package news.letknow.blogs.feature.sharedmedia.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.sharedmedia.SharedMediaActivity;
import news.letknow.blogs.feature.sharedmedia.adapter.AudioAdapter;
import news.letknow.blogs.feature.sharedmedia.viewmodel.AudioViewModel;
import news.letknow.blogs.view.AudioHost;
import news.letknow.blogs.view.AudioPlayerView;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.binding.AudioFragmentBinding;
import news.letknow.widget.ListSpacingDecoration;

public class AudioFragment extends BaseFragment2<BaseView, AudioViewModel, AudioFragmentBinding>
        implements LoadingStateView.RetryListener, AudioHost.AudioListener {

    static final String EXTRA_BLOG_ID = "EXTRA_BLOG_ID";

    private AudioAdapter adapter;
    private AudioPlayerView audioPlayer;

    /**
     * A null blogId leaves the key out, so the factory later reads null and passes it to the
     * repository as is.
     */
    public static AudioFragment newInstance(Long blogId) {
        AudioFragment fragment = new AudioFragment();
        Bundle arguments = new Bundle();
        if (blogId != null) {
            arguments.putSerializable(EXTRA_BLOG_ID, blogId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupViews() {
        adapter = new AudioAdapter(this, this, getLifecycle(), true);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.addItemDecoration(new ListSpacingDecoration(requireContext(),
                R.dimen.margin_small));

        getBinding().swipeRefreshLayout.setColorSchemeResources(
                R.color.primary_dark,
                R.color.primary,
                R.color.primary_alpha_focus
        );
    }

    @Override
    public void onSheetStateChanged(int newState) {
        // State 0 turns off the host's paging and state 1 turns it back on; any other value leaves
        // paging unchanged. The cast requires SharedMediaActivity to host this fragment.
        switch (newState) {
            case 0:
                ((SharedMediaActivity) getActivity()).setPagingEnabled(false);
                break;
            case 1:
                ((SharedMediaActivity) getActivity()).setPagingEnabled(true);
        }
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        // setupViews must run first, because adapter::submitList captures the adapter here and
        // would throw if it were null. Observing with the view lifecycle owner removes these
        // observers when the view is destroyed.
        getViewModel().getItems().observe(getViewLifecycleOwner(), adapter::submitList);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    protected AudioViewModel createViewModel() {
        // ViewModelProviders returns the AudioViewModel already stored for this fragment if there
        // is one, so the factory only builds a new one when none exists.
        return ViewModelProviders.of(this, new AudioViewModelFactory(this))
                .get(AudioViewModel.class);
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    public void setAudioPlayer(AudioPlayerView player) {
        // Stops the previously registered player before storing the new one; passing null stops
        // the old player and clears the field.
        if(this.audioPlayer != null) {
            this.audioPlayer.stop();
        }

        audioPlayer = player;
    }

}
