/*
 * Checks ShakeDetector2 under Robolectric by feeding accelerometer events straight to the shadow
 * SensorManager's listeners and counting callback runs. The service_shake preference is switched
 * on only after start(), which shows that the detector reads it on each event rather than once.
 */
package app.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.RuntimeEnvironment
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class ShakeDetector2Test {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Puts x on both horizontal axes with earth gravity on z; 2f and 9f give readings on either
     * side of the detector's threshold.
     */
    private fun shake(x: Float) {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val values = floatArrayOf(x, x, SensorManager.GRAVITY_EARTH)
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
    }

    @Test
    fun firesOnceAboveThresholdOnlyWhileShakeIsOn() {
        // The sensor is registered before the detector is built, because the shadow's
        // getDefaultSensor has no accelerometer to return until one is added.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        var shakes = 0
        val detector = ShakeDetector2(context) { shakes++ }
        detector.start()

        shake(9f)
        assertEquals("switched off: no callback", 0, shakes)

        AppPreferenceImpl(context).setBoolean("service_shake", true)
        shake(2f)
        assertEquals("below the threshold", 0, shakes)
        shake(9f)
        shake(9f)
        assertEquals("the second shake falls in the cooldown", 1, shakes)

        detector.stop()
        // Read with a default of true, so a false result proves stop() wrote the preference rather
        // than leaving it unset.
        assertEquals(false, AppPreferenceImpl(context).getBoolean("service_shake", true))
    }
}
