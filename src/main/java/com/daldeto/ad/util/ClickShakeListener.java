package com.daldeto.ad.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.daldeto.ad.ZFAdSdk;

/**
 * 摇一摇：监听加速度传感器，记录最大加速度
 */
public class ClickShakeListener implements SensorEventListener {
    private static final ClickShakeListener sInstance = new ClickShakeListener();
    private SensorManager mSensorManager;
    private float mMaxAcceleration;

    public static ClickShakeListener getInstance() {
        return sInstance;
    }

    public void start() {
        if (mSensorManager != null) {
            return;
        }
        try {
            mSensorManager = (SensorManager) ZFAdSdk.getInstance().getContext().getSystemService(Context.SENSOR_SERVICE);
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        } catch (Throwable t) {
            mSensorManager = null;
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
        mMaxAcceleration = 0;
    }

    /** 去掉重力后的加速度是否达到阈值 */
    public boolean isClick(int acceleration) {
        return mMaxAcceleration >= acceleration;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float a = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        mMaxAcceleration = Math.max(mMaxAcceleration, a);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
