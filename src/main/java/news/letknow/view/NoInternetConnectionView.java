package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import news.letknow.binding.NoInternetConnectionBinding;

/**
 * Shown instead of a screen's content while there is no connection: a message and a retry button.
 */
public class NoInternetConnectionView extends FrameLayout {

    /**
     * Called when the user taps the retry button.
     */
    public interface OnRetryButtonClickListener {
        void onRetryButtonClick();
    }

    private NoInternetConnectionBinding binding;
    private OnRetryButtonClickListener listener;

    public NoInternetConnectionView(Context context) {
        super(context);
        initView();
    }

    public NoInternetConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = NoInternetConnectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.retryButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRetryButtonClick();
            }
        });
    }

    /**
     * With no listener set, a tap on retry does nothing.
     */
    public void setOnRetryButtonClickListener(OnRetryButtonClickListener listener) {
        this.listener = listener;
    }
}
