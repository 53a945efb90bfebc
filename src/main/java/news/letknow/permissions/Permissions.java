package news.letknow.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions and runs an action once all of them are granted. The host forwards
 * its onRequestPermissionsResult here.
 */
public final class Permissions {

    private static final Map<Integer, Request> pending = new HashMap<>();
    private static int nextRequestCode = 0x4A00;

    private Permissions() {
    }

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(null, fragment);
    }

    /**
     * Runs the granted action of the request that asked under this code, when every permission
     * was granted.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        Request request = pending.remove(requestCode);
        if (request == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        request.runGranted();
    }

    public static class Request {

        private final Activity activity;
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Runnable onGranted;
        private int requestCode;

        private Request(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /** Takes a request code of its own for this request. */
        public Request prepare() {
            requestCode = nextRequestCode++;
            return this;
        }

        public Request permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Runnable onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        /** Runs the action at once when all is granted already, else asks the user. */
        public void check() {
            Activity host = activity != null ? activity : fragment.requireActivity();
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                runGranted();
                return;
            }
            if (requestCode == 0) {
                prepare();
            }
            pending.put(requestCode, this);
            if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }

        private void runGranted() {
            if (onGranted != null) {
                onGranted.run();
            }
        }
    }
}
