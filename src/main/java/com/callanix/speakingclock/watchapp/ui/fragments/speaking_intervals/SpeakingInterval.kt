/*
 * Pairs an interval label with whether that interval is the chosen one.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals

import androidx.annotation.Keep

@Keep
data class SpeakingInterval(val interval: String, val isSelected: Boolean)
