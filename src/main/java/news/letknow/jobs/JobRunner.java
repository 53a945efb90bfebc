package news.letknow.jobs;

import android.content.Context;

import news.letknow.ApplicationContext;
import news.letknow.messaging.MessageSender;
import news.letknow.messaging.model.Message;

/**
 * Runs jobs whose work ends in a message: the app's job manager builds the message in the
 * background, then sends it into its conversation.
 */
public final class JobRunner {

    /** A job whose work is a message to send. */
    public interface MessageJob {
        Message createMessage();
    }

    private JobRunner() {
    }

    /**
     * threadId -1 sends into the conversation with the message's recipient; the listener, if any, is
     * told once the message is stored.
     */
    public static void run(Context context, MessageJob job, long threadId, MessageSender.InsertListener listener) {
        Context appContext = context.getApplicationContext();
        ApplicationContext.getInstance(appContext).getJobManager().add(new Job() {
            @Override
            public void run() {
                MessageSender.send(appContext, job.createMessage(), threadId, listener);
            }
        });
    }
}
