/*
 * Runnable that copies a location fix into its owner's locationParams, with each of latitude,
 * longitude, time and accuracy stored as a string.
 */
package com.dormelor.sdk.library;

import com.dormelor.sdk.common.helper.location.LocationData;

public final class LocationUpdateTask implements Runnable {

    public final LocationHandler owner;
    public final LocationData location;

    public LocationUpdateTask(LocationHandler owner, LocationData location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        // Each value goes through String.valueOf, so the numeric readings are kept as their
        // decimal text.
        owner.locationParams.latitude = String.valueOf(location.getLatitude());
        owner.locationParams.longitude = String.valueOf(location.getLongitude());
        owner.locationParams.time = String.valueOf(location.getTime());
        owner.locationParams.accuracy = String.valueOf(location.getAccuracy());
        RequestParams params = new RequestParams();
        params.channel = "";
        params.extra = "";
        LocationCallbackHandler handler = owner.handler;
    }
}
