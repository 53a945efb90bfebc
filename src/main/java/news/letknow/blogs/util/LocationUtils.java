/*
 * Opens the Play services place picker from a fragment and turns a coordinate into a one-line
 * postal address. The picker result comes back to the fragment under request code 1100. Play
 * services problems go to the platform's repair screen or to an error notification. The address
 * lookup calls the system Geocoder directly.
 */
package news.letknow.blogs.util;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Helper methods to work with location information
 */

public final class LocationUtils {

    private LocationUtils() {
    }

    //Launches the place picker UI, restricted to the given location if present
    public static void launchPlacePicker(Fragment fragment, LatLng currentLocation) {
        try {
            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            if (currentLocation != null) {
                // Both corners are the same point, so the initial bounds are a zero-size box at
                // the current location.
                builder.setLatLngBounds(new LatLngBounds(currentLocation, currentLocation));
            }
            Intent intent = builder.build(fragment.requireActivity());
            // Callers must match 1100 when they handle the activity result.
            fragment.startActivityForResult(intent, 1100);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            fragment.startActivity(e.getIntent());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            GoogleApiAvailability.getInstance().showErrorNotification(fragment.requireContext(), e.errorCode);
        }
    }

    // Return a prepared address string containing all available address details using the Geocoder
    public static String getAddressFromLocation(LatLng currentLocation, Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // This asks for at most one result. The Geocoder call blocks while it looks up, so
            // keep it off the main thread.
            List<Address> addresses = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
            Collection<String> stringAddress = new ArrayList<>();

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                stringAddress.add(address.getThoroughfare());
                stringAddress.add(address.getSubThoroughfare());
                stringAddress.add(address.getLocality());
                stringAddress.add(address.getCountryName());
            }

            // Joins street, house number, locality and country with single spaces and skips null
            // parts: Main St, 5, null, X gives Main St 5 X. No match yields an empty string, while
            // an IOException yields null.
            return Stream.of(stringAddress).withoutNulls().collect(Collectors.joining(" "));
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
