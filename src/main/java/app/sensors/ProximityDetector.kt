/*
 * Calls a callback when the proximity sensor reports a change from far to near, but only while the
 * "service_status" preference is true and only once per five-second cooldown. start registers the
 * listener, or turns that preference off when there is no proximity sensor. stop unregisters the
 * listener and also turns the preference off.
 */
package app.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class ProximityDetector(context: Context, private val callback: (() -> Unit)?) {
    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    private var lastTriggerTime = 0L
    private val cooldownMillis = 5000 //5 seconds delay
    private val preferences: AppPreference = AppPreferenceImpl(context)
    private val listener = object : SensorEventListener {
        // Starts false, so a near reading that comes before any far reading after construction
        // does not trigger.
        private var wasFar = false

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                if (preferences.getBoolean("service_status", false)) {
                    // Only a reading of exactly 0 counts as near; every other value counts as far.
                    if (event.values[0] == 0f) {
                        if (wasFar) {
                            wasFar = false
                            Log.d("speaking", "Near the device")

                            val now = System.currentTimeMillis()
                            if (lastTriggerTime + cooldownMillis <= now) {
                                callback?.invoke()
                            }
                            // This is stamped on every far-to-near change, even when the callback
                            // was skipped, so the cooldown counts from the latest change. For
                            // example, changes at 0 s, 3 s and 7 s fire only the first, because 3
                            // + 5 = 8 is later than 7.
                            lastTriggerTime = System.currentTimeMillis()
                        }
                    } else {
                        wasFar = true
                        Log.d("speaking", "Far the device")
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    fun start() {
        if (proximitySensor == null) {
            preferences.setBoolean("service_status", false)
        } else {
            sensorManager?.registerListener(listener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener, proximitySensor)
            Log.d("speaking", "Sensor the myAccelerometerSensor")
            preferences.setBoolean("service_status", false)
        }
    }
}
