package com.fl.saas.base.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扭动手机：附着在窗口时由重力方向算出倾角，相对初始姿态转过的角度超过灵敏度（度）时回调一次
 */
public class InclineView extends View implements SensorEventListener {

    public interface InclineListener {
        void onIncline(float angleX, float angleY, float angleZ);
    }

    private InclineListener listener;
    private int sensitivity;
    private boolean callback = true;
    private float[] start;

    public InclineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否响应物理扭动
     */
    public void setCallback(boolean callback) {
        this.callback = callback;
    }

    public void setInclineListener(int sensitivity, InclineListener listener) {
        this.sensitivity = sensitivity;
        this.listener = listener;
    }

    private SensorManager sensorManager() {
        return (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start = null;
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
        float gx = event.values[0], gy = event.values[1], gz = event.values[2];
        float[] angles = {(float) Math.toDegrees(Math.atan2(gy, gz)), (float) Math.toDegrees(Math.atan2(gx, gz)), (float) Math.toDegrees(Math.atan2(gx, gy))};
        if (start == null) {
            start = angles;
            return;
        }
        float dx = angles[0] - start[0], dy = angles[1] - start[1], dz = angles[2] - start[2];
        if (Math.abs(dx) > sensitivity || Math.abs(dy) > sensitivity) {
            sensorManager().unregisterListener(this);
            listener.onIncline(dx, dy, dz);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
