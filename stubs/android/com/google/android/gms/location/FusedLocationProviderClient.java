package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Play services' fused location client, which needs the Google Play services
 * app: it answers from the system LocationManager's last known fixes instead.
 */
public class FusedLocationProviderClient {
  private final LocationManager locationManager;

  FusedLocationProviderClient(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /**
   * The newest last known fix of the enabled providers, or null when there is none. The caller
   * checks the location permission first.
   */
  @SuppressLint("MissingPermission")
  public Task<Location> getLastLocation() {
    Location newest = null;
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    // Gives an already completed task, while the Play services client completes its task later,
    // after asking the fused provider.
    return Tasks.forResult(newest);
  }
}
