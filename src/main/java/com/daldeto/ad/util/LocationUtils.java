package com.daldeto.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.daldeto.ad.ZFAdSdk;

/**
 * 位置信息：仅在允许加载位置且有定位权限时读取最近一次位置
 */
public class LocationUtils {
    private static final LocationUtils sInstance = new LocationUtils();
    private boolean mIsAdLoadLocation = true;

    public static LocationUtils getInstance() {
        return sInstance;
    }

    public void setIsAdLoadLocation(boolean isAdLoadLocation) {
        mIsAdLoadLocation = isAdLoadLocation;
    }

    public double getLongitude() {
        Location l = lastLocation();
        return l == null ? 0 : l.getLongitude();
    }

    public double getLatitude() {
        Location l = lastLocation();
        return l == null ? 0 : l.getLatitude();
    }

    private Location lastLocation() {
        try {
            Context context = ZFAdSdk.getInstance().getContext();
            if (!mIsAdLoadLocation || context == null
                    || context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable t) {
            return null;
        }
    }
}
