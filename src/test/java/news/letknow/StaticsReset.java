package news.letknow;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives each test, as it gets a new application, the statics a new process would have.
 * <ul>
 * <li>A new default EventBus. The default bus outlives the test, while Robolectric empties the
 * main looper after it: a post from a background thread that came after the test's last idle loses
 * its looper message, but the bus's main-thread poster still counts itself busy and never sends
 * another, so no later test's background post (a refused wallet call, a link's fetched title)
 * reached a main-thread subscriber.</li>
 * <li>No cached FileProvider roots: they name the files folder of the first test that used the
 * provider, while each test has a folder of its own.</li>
 * </ul>
 */
public class StaticsReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
