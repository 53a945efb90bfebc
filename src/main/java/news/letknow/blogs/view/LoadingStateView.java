/*
 * Shows a LoadingState for a paginated list: a loading block, a plain failure block, or a
 * no-internet view for retryable network errors. The retry button and the no-internet view's retry
 * action both call the same listener. bindState also resizes the view, giving it full height only
 * in the no-internet case.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.view.NoInternetConnectionView;

public class LoadingStateView extends FrameLayout {

    private LoadingStateViewHolder holder;
    private RetryListener listener;

    public LoadingStateView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_paginated_list_loading_state, this);
        holder = new LoadingStateViewHolder(this);
        holder.retryButton.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onRetry();
            }
        });

        holder.noInternetView.setOnRetryButtonClickListener(() -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    /**
     * Loading shows for LOADING. The failed block shows for FAILED unless the error is a retryable
     * network error, which shows the no-internet view instead. Example: FAILED, network error,
     * retryable gives the no-internet view, a visible retry button and MATCH_PARENT height;
     * FAILED, non-network, retryable gives the failed block with a retry button and WRAP_CONTENT
     * height.
     */
    public void bindState(LoadingState state) {
        holder.errorMessage.setText(state.getMessage());
        ViewVisibility.setVisible(holder.loadingState, state.status == LoadingState.Status.LOADING);
        ViewVisibility.setVisible(holder.failedState, state.status == LoadingState.Status.FAILED && !isRetryable(state));
        ViewVisibility.setVisible(holder.noInternetView, state.status == LoadingState.Status.FAILED && isRetryable(state));
        ViewVisibility.setVisible(holder.retryButton, state.retryable);

        // New layout params on each bind let the same view switch between full height and content
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                isRetryable(state) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT)
        );
    }

    public void setOnRetryListener(RetryListener listener) {
        this.listener = listener;
    }

    /**
     * True only for a network error that is also marked retryable; a null error gives false.
     */
    private boolean isRetryable(LoadingState state) {
        return state.error != null && state.error.isNetworkError() && state.retryable;
    }

    public interface RetryListener {
        void onRetry();
    }

    private static class LoadingStateViewHolder {

        private final View loadingState;
        private final View failedState;
        private final NoInternetConnectionView noInternetView;
        private final Button retryButton;
        private final TextView errorMessage;

        private LoadingStateViewHolder(View view) {
            loadingState = view.findViewById(R.id.loadingState);
            failedState = view.findViewById(R.id.failedState);
            noInternetView = view.findViewById(R.id.noInternetConnection);
            retryButton = view.findViewById(R.id.retry);
            errorMessage = view.findViewById(R.id.txt_err_msg);
        }
    }
}
