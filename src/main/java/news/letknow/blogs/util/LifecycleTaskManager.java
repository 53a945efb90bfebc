/*
 * Tracks one current task for the whole app and lets callers tie tasks to an Android lifecycle.
 * replaceTask pauses the previous task before storing the new one in a lazily created shared
 * instance. bindToLifecycle adds an observer that pauses its tasks on stop and cancels them on
 * destroy, without touching the current task.
 */
package news.letknow.blogs.util;

/**
 * Task manager used to bind tasks to a lifecycle
 **/
public class LifecycleTaskManager {

    public interface LifecycleTask{
        void cancel();
        void pause();
    }

    private LifecycleTask currentTask;

    private static void cancelAll(LifecycleTask... tasks){
        for (LifecycleTask task : tasks) {
            task.cancel();
        }
    }

    private static void pauseAll(LifecycleTask... tasks){
        for (LifecycleTask task : tasks) {
            task.pause();
        }
    }

    private static LifecycleTaskManager instance;
    private static LifecycleTaskManager getInstance(){
        if(instance==null){
            instance = new LifecycleTaskManager();
        }
        return instance;
    }

    /**
     * The old task is only paused, not cancelled. If pausing fails, the error is printed and the
     * new task is stored anyway. Passing null just clears the slot.
     */
    public static void replaceTask(LifecycleTask task){
        if(getInstance().currentTask!=null){
            try {
                getInstance().currentTask.pause();
                getInstance().currentTask = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        getInstance().currentTask = task;
    }

    public static void bindToLifecycle(androidx.lifecycle.Lifecycle lifecycle, LifecycleTask... tasks){
        if(lifecycle==null) return;
        lifecycle.addObserver(new androidx.lifecycle.LifecycleObserver() {
            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
            public void onParentDestroy(){
                cancelAll(tasks);
                lifecycle.removeObserver(this);
            }

            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
            public void onParentStop(){
                pauseAll(tasks);
            }
        });
    }
}
