package news.letknow.view;

import android.view.View;

/**
 * A click listener that runs one action, whichever view was clicked.
 */
public class RunnableClickListener implements View.OnClickListener {

    private final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
