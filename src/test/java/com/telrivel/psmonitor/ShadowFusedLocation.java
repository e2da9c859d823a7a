package com.telrivel.psmonitor;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services' location client never answers without the services; this one answers with {@link #location}.
 * Use with @Config(shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location").
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocation {
    public static Location location;

    /** A last known location at these coordinates. */
    public static void at(double latitude, double longitude) {
        location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(location);
    }
}
