/*
 * Calls a callback when the accelerometer reports a shake, while the "service_shake" preference is
 * true and with at least five seconds between calls. start registers the listener, or clears the
 * preference when there is no accelerometer. stop unregisters the listener and clears the
 * preference too.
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
import kotlin.math.pow
import kotlin.math.sqrt

class ShakeDetector2(context: Context, private val callback: (() -> Unit)?) {
    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var lastShakeTime = 0L
    private val cooldownMillis = 5000 // 5 seconds delay
    private val shakeThreshold = 5.25f // Set your desired threshold here
    private val preferences: AppPreference = AppPreferenceImpl(context)
    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                if (preferences.getBoolean("service_shake", false)) {
                    val now = System.currentTimeMillis()
                    // The cooldown is checked before any math. lastShakeTime moves only when a
                    // shake fires, so weaker readings never extend the wait.
                    if (now - lastShakeTime > cooldownMillis) {
                        val x = event.values[0]
                        val y = event.values[1]
                        val z = event.values[2]

                        // This is the magnitude of the acceleration vector minus standard gravity,
                        // so a device at rest gives about 0. For example, (9, 9, 9.81) gives
                        // sqrt(81 + 81 + 96.2) ≈ 16.07, and 16.07 − 9.81 ≈ 6.26 is above 5.25, so
                        // it fires. (8, 8, 9.81) gives about 5.16 and does not fire.
                        val acceleration =
                            sqrt(x.toDouble().pow(2.0) + y.toDouble().pow(2.0) + z.toDouble().pow(2.0)) - SensorManager.GRAVITY_EARTH

                        if (acceleration > shakeThreshold) {
                            lastShakeTime = now

                            callback?.invoke()
                        }
                    }
                }

            }

        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            // Not used
        }
    }

    fun start() {
        if (accelerometer == null) {
            preferences.setBoolean("service_shake", false)
        } else {
            sensorManager?.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        }
    }

    fun stop() {
        if (sensorManager != null) {
            sensorManager?.unregisterListener(listener, accelerometer)
            Log.d("speaking", "Sensor the myAccelerometerSensor")
            preferences.setBoolean("service_shake", false)
        }
    }
}
