package news.letknow.jobs;

/**
 * Work the {@link JobManager} runs in the background.
 */
public abstract class Job {

    public abstract void run() throws Exception;
}
