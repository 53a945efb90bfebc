package com.google.android.gms.common;

/**
 * Stand-in for the Google Play services exception thrown when the services need an update the
 * user can make.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
