/*
 * Checks that Robolectric creates ApplicationContext from the manifest as the application, that
 * all three static accessors return that same instance, and that the package name and app_name
 * string are as expected.
 */
package news.letknow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationContextTest {

    @Test
    public void startsFromTheManifestAndHandsOutItself() {
        Context context = RuntimeEnvironment.getApplication();
        // The cast is itself part of the check: a different application class in the manifest
        // fails here with ClassCastException.
        ApplicationContext app = (ApplicationContext) context;
        assertSame(app, ApplicationContext.getInstance());
        assertSame(app, ApplicationContext.getContext());
        assertSame(app, ApplicationContext.getInstance(context));
        assertEquals("news.letknow", app.getPackageName());
        assertEquals("LetKnow", app.getString(R.string.app_name));
    }
}
