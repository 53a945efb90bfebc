package com.google.android.gms.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for Google Play services' availability helper. It can't repair the services, so it
 * tells the user of the error in a toast.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public void showErrorNotification(Context context, int errorCode) {
        Toast.makeText(context, "Google Play services are unavailable (error " + errorCode + ")",
                Toast.LENGTH_LONG).show();
    }
}
