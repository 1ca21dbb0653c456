package com.belvovik.sdk.common.helper.location;

/** One location fix, or none (success false). */
public class LocationData {
    private final boolean success;
    private double longitude;
    private double latitude;
    private double altitude;
    private float accuracy;
    private float bearing;
    private float speed;
    private long time;

    public LocationData(boolean success) {
        this.success = success;
    }

    public LocationData(double longitude, double latitude, double altitude, float accuracy, float bearing, float speed, long time) {
        this(true);
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
