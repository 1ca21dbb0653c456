/*
 * Wraps Android's LocationManager in a single shared instance that either reads a cached
 * last-known fix once or subscribes to continuous updates. Callers configure it with chained calls
 * to init, setLocationOnce and setLocationListener, and then call start. init must have supplied a
 * context before start, isOpenGps or getAddress run, because each of them uses mContext directly.
 * In once mode the fix is stored in locationData and read back through getOneLocationData, with no
 * callback. In continuous mode a GpsLocationListener forwards every system callback to the
 * FnLocationListener. The LocationManager is fetched on first use and shared by isOpenGps and
 * startLocation.
 */
package com.belvovik.sdk.common.helper.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.belvovik.sdk.common.helper.LogUtils;
import device.info.NetworkUtils;

import java.io.IOException;
import java.util.List;

/**
 * The static instance holds whatever Context init receives for the rest of the process; the
 * annotation silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public class LocationHelper {
    static final String TAG = LocationHelper.class.getName();
    /**
     * Created on the first getInstance call and never cleared, so settings and the cached fix
     * carry over between start calls.
     */
    static LocationHelper instance;

    Context mContext;
    LocationManager locationManager;
    FnLocationListener locationListener;
    /**
     * Last-known fix read in once mode; stays null when the chosen provider has no cached
     * position.
     */
    Location location;

    /**
     * Provider chosen for continuous updates; once mode does not set it.
     */
    String bestProvider;
    /**
     * Defaults to once mode, where missing permission and disabled GPS produce no onError
     * callback.
     */
    boolean isOnce = true;      // 是否定位一次
    /**
     * The listener currently registered for continuous updates, kept so that a later start can
     * unregister it before registering a new one.
     */
    GpsLocationListener gpsLocationListener;
    /**
     * Last successful once-mode result; it keeps its old value if a later read finds no cached
     * fix.
     */
    LocationData locationData;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * A null context is ignored, so a previously set context stays in use.
     */
    public LocationHelper init(Context context) {
        if (null != context) {
            mContext = context;
        }
        return this;
    }

    public LocationHelper setLocationOnce(boolean isOnce) {
        this.isOnce = isOnce;
        return this;
    }

    public LocationHelper setLocationListener(FnLocationListener locationListener) {
        this.locationListener = locationListener;
        return this;
    }

    /**
     * Can be called again to re-read the cached fix or to replace the continuous listener.
     */
    public void start() {
        startLocation();
    }

    private Criteria getCriteria() {
        Criteria criteria = null;
        LogUtils.debugLine("", "isopengps=>" + isOpenGps());
        // Returns null unless the GPS provider itself is enabled, and startLocation treats that as
        // location being off. Other enabled providers do not count here, even though they are
        // logged.
        if (isOpenGps()) {
            //开启GPS
            List<String> providerList = locationManager.getProviders(true);
            for (String provider : providerList) {
                LogUtils.debugLine("", provider);
            }

            // Coarse accuracy and low power, with no altitude, bearing or speed needs, are loose
            // limits that getBestProvider can meet with any enabled provider.
            criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

        }
        return criteria;
    }

    /**
     * 判断GPS是否打开
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public boolean isOpenGps() {
        // Creates the LocationManager on first use; throws NullPointerException if init has not
        // supplied a context.
        if (null == locationManager) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        //GPS状态判断
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * 开始定位
     */
    @SuppressLint("MissingPermission")
    private void startLocation() {
        //获取LocationManager：
        if (null == locationManager) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }

        //核对权限
        PackageManager pm = mContext.getPackageManager();
        // Either fine or coarse permission is enough to go on; the code only checks the grant for
        // this package and never requests it.
        boolean finePermission = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean coarsePermission = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!finePermission && !coarsePermission) {
            // Only continuous mode reports missing permission to the listener.
            if (!isOnce) {
                if (null != locationListener) {
                    locationListener.onError(LocationCode.CODE_NO_PERMISSION, "The location permission is not obtained");
                }
            } else {
                NetworkUtils.getSdkVersionName();
            }
        } else {
            Criteria criteria = getCriteria();
            // A null criteria means the GPS provider is disabled.
            if (null != criteria) {
                if (isOnce) {
                    //获取上次保存的位置
                    location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, true));
                    if (null != location) {
                        // LocationData takes longitude before latitude, the same order
                        // GpsLocationListener uses.
                        locationData = new LocationData(
                                location.getLongitude(),
                                location.getLatitude(),
                                location.getAltitude(),
                                location.getAccuracy(),
                                location.getBearing(),
                                location.getSpeed(),
                                location.getTime());
                    }
                } else {
                    //最佳定位
                    bestProvider = locationManager.getBestProvider(criteria, true);
                    //周期定位
                    if (null != gpsLocationListener) {
                        // Unregistering the previous listener first keeps repeated start calls
                        // from leaving several listeners receiving updates.
                        locationManager.removeUpdates(gpsLocationListener);
                    }
                    gpsLocationListener = new GpsLocationListener(mContext, locationListener);
                    // A minimum time of zero and a minimum distance of zero ask for every update
                    // the provider produces.
                    locationManager.requestLocationUpdates(bestProvider, 0, 0, gpsLocationListener);
                }
            } else {
                // GPS is off: only continuous mode reports CODE_LOCATION_NOT_ENABLE, and once mode
                // stays silent.
                if (!isOnce && null != locationListener) {
                    locationListener.onError(LocationCode.CODE_LOCATION_NOT_ENABLE, "Location not enabled");
                }
            }
        }
    }

    /**
     * 得到一次定位数据,如果定位参数为null、则返回new LocationData(false)
     *
     * @return
     */
    public LocationData getOneLocationData() {
        // Never returns null; the result reflects only start calls made in once mode.
        if (null == locationData) {
            return new LocationData(false);
        }
        return locationData;
    }

    /**
     * 根据经纬度信息返回位置
     *
     * @param latitude
     * @param longitude
     * @return
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(mContext);
        List<Address> addressList = null;

        try {
            //解析地址坐标
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            // An IOException leaves addressList null, so the method falls through to the
            // empty-string return.
            e.printStackTrace();
        }
        if (null != addressList && !addressList.isEmpty()) {
            Address address = addressList.get(0);
            // Returns the Address object's toString form, not a formatted address line.
            return address.toString();
        }
        // Returns an empty string both when geocoding fails and when no address matches.
        return "";
    }

    /**
     * 定期获取定位数据
     */
    public static class GpsLocationListener implements LocationListener {
        Context mContext;
        /**
         * May be null; every callback checks it and then does nothing.
         */
        FnLocationListener locationListener;

        public GpsLocationListener(Context context, FnLocationListener locationListener) {
            this.mContext = context;
            this.locationListener = locationListener;
        }

        /**
         * 返回的定位信息
         *
         * @param location
         */
        @Override
        public void onLocationChanged(Location location) {
            //定位坐标
            LocationData locationData = new LocationData(location.getLongitude(), location.getLatitude(), location.getAltitude(), location.getAccuracy(), location.getBearing(), location.getSpeed(), location.getTime());
            // Each fix is converted and passed on immediately; nothing is cached in the helper, so
            // getOneLocationData does not see these fixes.
            if (null != locationListener) {
                locationListener.onLocation(locationData);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (null != locationListener) {
                // Status changes are forwarded to onChangeProvider unchanged.
                locationListener.onChangeProvider(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (null != locationListener) {
                // Enable and disable both map to onProvider, told apart by the boolean.
                locationListener.onProvider(provider, true);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (null != locationListener) {
                locationListener.onProvider(provider, false);
            }
        }
    }
}
