// Stand-in for com.squareup:seismic (not served by a registry): accelerometer shake detection.
package com.squareup.seismic;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Calls Listener.hearShake() when the device is shaken (acceleration well above gravity, repeatedly). */
public class ShakeDetector implements SensorEventListener {

    public interface Listener {
        void hearShake();
    }

    private static final float THRESHOLD = 13f;
    private static final long WINDOW_NS = 500_000_000L;
    private static final int MIN_HITS = 3;

    private final Listener listener;
    private SensorManager sensorManager;
    private long windowStart;
    private int hits;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /** Starts listening; returns false when the device has no accelerometer. */
    public boolean start(SensorManager sensorManager) {
        if (this.sensorManager != null) return true;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) return false;
        this.sensorManager = sensorManager;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // This stub fires after three readings above 13 m/s² fall within half a second, whereas
        // seismic fires when about three quarters of the samples in its recent half-second window
        // are accelerating.
        boolean accelerating = Math.sqrt(x * x + y * y + z * z) > THRESHOLD;
        if (!accelerating) return;
        if (event.timestamp - windowStart > WINDOW_NS) {
            windowStart = event.timestamp;
            hits = 0;
        }
        if (++hits >= MIN_HITS) {
            hits = 0;
            windowStart = event.timestamp;
            listener.hearShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
