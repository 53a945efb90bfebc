package com.google.android.gms.common;

/**
 * Stand-in for the Google Play services exception thrown when the services are missing.
 */
public class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
