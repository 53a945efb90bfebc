/*
 * Footer view for a paged list. It shows either a loading message or a tappable failure message,
 * depending on the status passed in. Taps on the failure message are forwarded to a retry
 * listener.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.util.ViewVisibility;

public class PaginatedLoadingView extends FrameLayout {
    private LoadingStateViews stateViews;
    private RetryListener retryListener;

    public PaginatedLoadingView(Context context) {
        super(context);
        initView();
    }

    public void setLoadStatus(LoadingState.Status status) {
        // Each status shows at most one of the two texts. Any status other than LOADING or FAILED
        // hides both.
        ViewVisibility.setVisible(stateViews.loadingText, status == LoadingState.Status.LOADING);
        ViewVisibility.setVisible(stateViews.failedText, status == LoadingState.Status.FAILED);
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    private void initView() {
        inflate(getContext(), R.layout.view_paginated_list_loading_state, this);
        this.stateViews = new LoadingStateViews(this);
        // The listener field is read at tap time, so setOnRetryListener may be called before or
        // after this runs. With no listener set, a tap does nothing.
        stateViews.failedText.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    public interface RetryListener {
        void onRetry();
    }

    private static class LoadingStateViews {
        private final TextView loadingText;
        private final TextView failedText;

        private LoadingStateViews(View v) {
            loadingText = v.findViewById(R.id.loadingState);
            failedText = v.findViewById(R.id.failedState);
        }
    }
}
