package com.google.android.gms.common;

import android.content.Intent;

/**
 * Stand-in for the Google Play services exception thrown when the services need an update the
 * user can make. The intent opens that update.
 */
public class GooglePlayServicesRepairableException extends Exception {

    private final Intent intent;

    public GooglePlayServicesRepairableException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
