package news.letknow;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives each test a new default EventBus, as each gets a new application. The default bus is a
 * static that outlives the test, while Robolectric empties the main looper after it: a post from a
 * background thread that came after the test's last idle loses its looper message, but the bus's
 * main-thread poster still counts itself busy and never sends another, so no later test's
 * background post (a refused wallet call, a link's fetched title) reached a main-thread subscriber.
 */
public class EventBusReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
