package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Place of the Google Play services places picker: the place the user picked.
 */
public interface Place {

    LatLng getLatLng();
}
