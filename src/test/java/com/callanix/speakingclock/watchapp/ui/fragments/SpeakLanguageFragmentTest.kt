/*
 * Checks the speaking-language screen. The first test grants every requested permission, adds an
 * accelerometer and starts the lock-screen service by hand. For French, Portuguese and Turkish it
 * opens settings from Home, turns the shake switch on if it is off, picks and confirms the
 * language row, and checks the stored index and subtitle. It then checks that both a shake and a
 * tap on Home's clock speak the time in that locale. The second test checks that a pick the engine
 * has no locale for leaves the earlier pick stored.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.hardware.Sensor
import android.hardware.SensorManager
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ContentListBinding
import app.databinding.RadioItemBinding
import app.databinding.SettingsItemBinding
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeakLanguageFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The engine spoke the row's spoken-time JSON text (either side of a minute turn) in the row's locale. */
    private fun said(tts: TextToSpeech, before: String, am: String, pm: String, locale: Locale) = shadowOf(tts).run {
        // The minute may turn between building before and the speech. The text built just before
        // and the text built now are therefore both accepted.
        assertTrue("spoken: $lastSpokenText", lastSpokenText in setOf(before, timeText(am, pm)))
        assertEquals(locale, currentLanguage)
    }

    @Test
    fun eachPickedRowIsStoredNamedAndSpokenInItsLanguageByTheHomeClockAndAShake() {
        com.callanix.speakingclock.watchapp.utils.mLastClickTime = 0
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        ShadowSettings.setCanDrawOverlays(true)
        val sensors = app.getSystemService(SensorManager::class.java)
        // Added before MainActivity is built, so a listener registered later finds an
        // accelerometer.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.dismiss()
        idle(2)
        Robolectric.buildService(LockScreenServiceNew::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shown() = nav.childFragmentManager.primaryNavigationFragment!!
        var voice: TextToSpeech? = null

        // Each Row gives the list position, the label shown there, the locale the engine must use,
        // and the morning and evening words passed to timeText.
        for ((row, name, locale, times) in listOf(Row(5, "French", Locale("fr", "FR"), "du matin" to "du soir"),
                Row(3, "Portuguese", Locale("pt", "PT"), "da manhã" to "da tarde"),
                Row(7, "Turkish", Locale("tr", "TR"), "sabah" to "akşam"))) {
            // The shadow engine reports only added locales as available, so each is added before
            // its row is picked.
            ShadowTextToSpeech.addLanguageAvailability(locale)
            idle(1)
            (shown() as HomeFragment).binding!!.refreshIcon.performClick()
            idle(1)
            SettingsItemBinding.bind(shown().requireView()).run {
                // The switch is pressed only while it is off, which happens on the first pass at
                // most. Later passes read no new service start.
                if (!secondSwitch.isChecked) { press(secondSwitch); startedSpeakingService() }
                detailsLayout.performClick()
            }
            idle(1)
            val list = ContentListBinding.bind(shown().requireView()).recyclerView
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // The !! fails the test if the row has no view holder, which is why the list is laid
            // out first.
            val item = RadioItemBinding.bind(list.findViewHolderForAdapterPosition(row)!!.itemView)
            assertEquals(name, item.labelText.text)
            item.optionsLayout.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton).performClick()
            idle(1)
            // languageNo stores the list position itself, such as 5 for French.
            assertEquals(row, AppPreferenceImpl(app).getInt("languageNo", -1))
            assertEquals("${app.getString(R.string.speaking_language_label)} $name",
                SettingsItemBinding.bind(shown().requireView()).subtitleText.text.toString())

            voice?.let { Thread.sleep(5000) } // the shake detector lets 5 s of wall-clock time pass between shakes
            var before = timeText(times.first, times.second)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(9f, 9f, SensorManager.GRAVITY_EARTH)).build())
            // The engine is captured on the first shake only and reused afterwards. spoken
            // receives initEngine = true only on that first pass.
            voice = voice ?: ShadowTextToSpeech.getLastTextToSpeechInstance().also { spoken(initEngine = true) }
            said(voice!!, before, times.first, times.second, locale)

            // Pops back to Home, keeping Home on the stack, before the clock is tapped.
            nav.navController.popBackStack(ViewIds.homeDestination, false)
            idle(1)
            // before is rebuilt because time has passed since the shake.
            before = timeText(times.first, times.second)
            (shown() as HomeFragment).binding!!.analogClock.performClick()
            idle(1)
            // Home's clock is checked through TTSEngineManager.getTTS(-1) and must use the same
            // locale as the shake.
            said(TTSEngineManager.getTTS(-1), before, times.first, times.second, locale)
        }
    }

    @Test
    fun anUnsupportedPickKeepsTheSpeakingLanguageAlreadyChosen() {
        // Only French is available, so row 5 can be confirmed but row 8 cannot.
        ShadowTextToSpeech.addLanguageAvailability(Locale("fr", "FR"))
        fun pick(row: Int) {
            val list = ContentListBinding.bind(openScreen(R.id.speakingLanguageFragment).requireView()).recyclerView
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            RadioItemBinding.bind(list.findViewHolderForAdapterPosition(row)!!.itemView).optionsLayout.performClick()
        }
        pick(5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton).performClick()
        pick(8) // Urdu, which the engine lacks
        // The stored index must still be 5 after the second pick.
        assertEquals(5, AppPreferenceImpl(app).getInt("languageNo", -1))
    }

    private data class Row(val row: Int, val name: String, val locale: Locale, val times: Pair<String, String>)
}
