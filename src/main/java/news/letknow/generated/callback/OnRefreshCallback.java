package news.letknow.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener a binding puts on a SwipeRefreshLayout: hands the pull to the binding with the
 * number that tells it which layout was pulled.
 */
public final class OnRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    private final Listener listener;
    private final int sourceId;

    public OnRefreshCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh(sourceId);
    }

    /** The binding that handles its layouts' pulls. */
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
