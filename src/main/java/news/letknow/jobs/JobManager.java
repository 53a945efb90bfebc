package news.letknow.jobs;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's jobs one after another on a background thread, in the order they were added.
 */
public class JobManager {

    private static final String TAG = JobManager.class.getSimpleName();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void add(Job job) {
        executor.execute(() -> {
            try {
                job.run();
            } catch (Exception e) {
                Log.w(TAG, "Job failed: " + job.getClass().getSimpleName(), e);
            }
        });
    }
}
