package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Google Play services' LocationServices: the real play-services-location needs the
 * Google Play services app on the device, which no machine here has.
 */
public class LocationServices {
  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient(activity);
  }
}
