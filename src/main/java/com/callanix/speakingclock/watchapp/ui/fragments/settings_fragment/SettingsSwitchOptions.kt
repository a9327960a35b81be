/*
 * Holds five independent on/off flags, each an ObservableBoolean starting false, so bound views
 * can read and flip them and be notified of each change.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean

@Keep
data class SettingsSwitchOptions(
    val lockScreenSwitch: ObservableBoolean = ObservableBoolean(false),
    val aodSwitch: ObservableBoolean = ObservableBoolean(false),
    val flashOnSpeakSwitch: ObservableBoolean = ObservableBoolean(false),
    val vibrateOnSpeakSwitch: ObservableBoolean = ObservableBoolean(false),
    val setAsWallpaperSwitch: ObservableBoolean = ObservableBoolean(false),
)
