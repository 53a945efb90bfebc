package news.letknow.generated.callback;

import android.view.View;

/**
 * Click listener a binding puts on a view: hands the click to the binding with the number that
 * tells it which view was clicked.
 */
public final class ClickHandler implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    /** The binding that handles its views' clicks. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
