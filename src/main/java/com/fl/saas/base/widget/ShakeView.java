package com.fl.saas.base.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 摇一摇：附着在窗口时监听加速度，超过灵敏度对应的阈值时回调一次
 */
public class ShakeView extends View implements SensorEventListener {

    public interface ShakeListener {
        /**
         * @param direct 摇动方向 0:左右 1:上下 2:前后
         */
        void onShake(int direct, double acceleration, SensorEvent sensorEvent);
    }

    private ShakeListener listener;
    private int sensitivity;
    private boolean callback = true;

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否响应物理摇动
     */
    public void setCallback(boolean callback) {
        this.callback = callback;
    }

    public void setShakeListener(int sensitivity, ShakeListener listener) {
        this.sensitivity = sensitivity;
        this.listener = listener;
    }

    private SensorManager sensorManager() {
        return (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager sm = sensorManager();
        if (sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorManager() != null) {
            sensorManager().unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!callback || listener == null) {
            return;
        }
        float x = Math.abs(event.values[0]), y = Math.abs(event.values[1]), z = Math.abs(event.values[2]);
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (acceleration > sensitivity / 10.0) {
            int direct = x >= y && x >= z ? 0 : (y >= z ? 1 : 2);
            sensorManager().unregisterListener(this);
            listener.onShake(direct, acceleration, event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
