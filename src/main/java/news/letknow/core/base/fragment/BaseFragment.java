package news.letknow.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is the data binding of {@link #getLayoutId()} (when it names one), and
 * whose {@link #getScreenTitle()} becomes the host's title while it is shown.
 */
public class BaseFragment<B extends ViewDataBinding> extends Fragment {

    private B binding;

    /** The layout of the fragment's binding; 0 when the fragment makes its view itself. */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    /** The title the host shows for this screen; null keeps the host's title. */
    protected String getScreenTitle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getScreenTitle();
        if (title != null) {
            requireActivity().setTitle(title);
        }
    }

    public B getBinding() {
        return binding;
    }
}
