/*
 * Subclasses supply doInBackground. The dialog is shown in onPreExecute and dismissed in
 * onPostExecute or onCancelled, so a subclass that overrides these must call super or the dialog
 * stays up.
 */
package news.letknow.util.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task that shows a progress dialog (title and message) while it runs.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final Context context;
    private final int titleRes;
    private final int messageRes;
    private ProgressDialog progress;

    protected AsyncTaskBase(Context context, int titleRes, int messageRes) {
        this.context = context;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    protected void onPreExecute() {
        // The final true makes the progress indeterminate. The context must be able to show a
        // dialog.
        progress = ProgressDialog.show(context, context.getString(titleRes), context.getString(messageRes), true);
    }

    @Override
    protected void onPostExecute(Result result) {
        // The dialog may already be gone, so it is only dismissed when it is still showing.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void onCancelled(Result result) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // The super call keeps AsyncTask's default, which calls the no-argument onCancelled().
        super.onCancelled(result);
    }
}
