package com.callanix.speakingclock.watchapp.ui.fragments

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.ContentListBinding
import app.databinding.SettingsItemBinding
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeakLanguageFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickingPortugueseStoresItAndTheNextSpokenTimeUsesIt() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("pt"))
        val clock = openScreen(R.id.speakingClockFragment)
        SettingsItemBinding.bind(clock.requireView()).detailsLayout.performClick()
        idle(1)
        val fragment = clock.parentFragmentManager.primaryNavigationFragment as SpeakLanguageFragment
        val list = ContentListBinding.bind(fragment.requireView()).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(16, list.adapter?.itemCount)

        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(ViewIds.optionsLayout).performClick()
        assertEquals(3, AppPreferenceImpl(app).getInt("languageNo", 0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton).performClick()
        idle(1)
        assertEquals("pt", AppPreferenceImpl(app).getString("localeString", ""))

        Robolectric.buildService(SpeakingClockService::class.java).create()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("SPEAKING_CLOCK_BROADCAST")
            .putExtra("SPEAKING_CLOCK_BROADCAST_OPTION", "ActionSpeaking").putExtra("keySpeakType", "speakTypeTime"))
        val expected = timeText("da manhã", "da tarde")
        idle(1)
        val text = spoken(initEngine = true)
        assertTrue("spoken: $text", text in setOf(expected, timeText("da manhã", "da tarde")))
    }
}
