package com.belvovik.sdk.config;

import android.content.Context;

import com.belvovik.sdk.common.helper.location.LocationData;
import com.belvovik.sdk.common.helper.location.LocationHelper;

/** The device's location for the SDK's requests, from one GPS fix. */
public class LocationConfig {
    private static LocationConfig instance;
    private Context context;

    public static synchronized LocationConfig getInstance() {
        if (instance == null) {
            instance = new LocationConfig();
        }
        return instance;
    }

    public LocationConfig buildContext(Context context) {
        this.context = context;
        return this;
    }

    public LocationData getLocation() {
        return LocationHelper.getInstance().init(context).getOneLocationData();
    }
}
