package com.belroto.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.belroto.core.SdkInitializer;

public final class LocationUtils2 {

    /** The last known network location, or null without the permission. */
    public static Location getLastLocation() {
        try {
            LocationManager manager = (LocationManager) SdkInitializer.context.getSystemService(Context.LOCATION_SERVICE);
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable e) {
            return null;
        }
    }
}
