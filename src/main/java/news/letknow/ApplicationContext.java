package news.letknow;

import android.app.Application;
import android.content.Context;

import news.letknow.jobs.JobManager;

/**
 * The app's Application: hands out itself and its context to code that has no context of its own.
 */
public class ApplicationContext extends Application {

    private static ApplicationContext instance;

    private final JobManager jobManager = new JobManager();

    public static ApplicationContext getInstance(Context context) {
        return (ApplicationContext) context.getApplicationContext();
    }

    public static ApplicationContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Runs the app's background jobs. */
    public JobManager getJobManager() {
        return jobManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
