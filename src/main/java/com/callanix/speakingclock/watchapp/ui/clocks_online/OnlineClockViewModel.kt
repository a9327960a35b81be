/*
 * Loads the online clock list through the repository and adds a clock view that matches a category
 * name to a preview container. Each clock it creates gets a touch callback that calls the caller's
 * ad loader.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.ViewModel

import clock.ClockConfig

class OnlineClockViewModel : ViewModel() {

    /**
     * This suspends on the repository call and returns its result untyped.
     */
    suspend fun fetchClocks(): Any? = CustomRepository.getServerSticker()

    fun addClockView(
        badge: Int,
        catName: String,
        clockPreview: FrameLayout,
        context: Context,
        loadAdOnTouch: Function0<Unit>
    ) {
        // Category names are compared exactly, and any other name leaves the container unchanged.
        when (catName) {
            "Digital" -> {
                ClockConfig.setSelectedMode(badge)
                val clock = DigitalClock(context, badge)
                clockPreview.addView(clock)
                clock.loadAdOnTouch = { loadAdOnTouch() }
            }

            "CAT_ANIMATED" -> {
                // AnimatedClock receives no badge, so in this method setSelectedMode is the only
                // way the badge reaches it.
                ClockConfig.setSelectedMode(badge)
                val clock = AnimatedClock(context)
                clockPreview.addView(clock)
                clock.loadAdOnTouch = { loadAdOnTouch() }
            }

            "AOD" -> {
                // AOD and ScreenSaver take the badge directly and skip setSelectedMode.
                val clock = MissingAODClock(context, badge, true)
                clockPreview.addView(clock)
                clock.loadAdOnTouch = { loadAdOnTouch() }
            }

            "Neon" -> {
                ClockConfig.setSelectedMode(badge)
                val clock = NeonClockCanvas(context, badge)
                clockPreview.addView(clock)
                clock.loadAdOnTouch = { loadAdOnTouch() }
            }

            "ScreenSaver" -> {
                val clock = ScreenSaverClock(context, badge, true)
                clockPreview.addView(clock)
                clock.loadAdOnTouch = { loadAdOnTouch() }
            }

            else -> {
            }
        }
    }
}
