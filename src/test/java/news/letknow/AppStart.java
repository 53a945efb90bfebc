package news.letknow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: runs the social and wallet stand-ins on one port (-Dsocial.port,
 * else a free one), signs in the account -Dstart.phone/-Dstart.password, starts the manifest's
 * launcher activity and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SocialServer server = new SocialServer().start(Integer.getInteger("social.port", 0));
        new WalletServer().attach(server.getHttpServer());
        // The app's clients read their base URL from this property, as SocialClientTest also
        // relies on.
        System.setProperty("letknow.server", server.getServerUrl());
        String phone = System.getProperty("start.phone", "+15550001");
        String password = System.getProperty("start.password", "secret");
        SocialStore.User user = server.getStore().user(phone, password);
        AccountUtils.setAccount(RuntimeEnvironment.getApplication(), String.valueOf(user.id), phone, password);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first match is taken; a manifest with no launcher activity makes get(0) throw
        // IndexOutOfBoundsException.
        String name = found.get(0).activityInfo.name;
        System.out.println("Stand-ins at " + server.getServerUrl() + "; launcher " + name);
        // setClassName makes the intent name the activity explicitly, so the built activity
        // receives the launcher intent it would get at a real start.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launcher.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // A hundred rounds of a 30 ms sleep and a looper drain give background work about three
        // seconds to post its results before the screen is read.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // Only views that are shown, meaning they and all their ancestors are visible, and that
        // have text are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
