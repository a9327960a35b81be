/*
 * Holds nullable Int radius settings for each CTA screen, defaulting to 50 except language and
 * intro at 20; @Keep stops shrinkers from removing or renaming them.
 */
package com.callanix.speakingclock.watchapp.advert

import androidx.annotation.Keep

@Keep
data class CtaRemoteConfigModel(
    var val_cta_main_top_radius: Int? = 50,
    var val_cta_language_radius: Int? = 20,
    var val_cta_intro_radius: Int? = 20,
    var val_cta_speaking_clock_radius: Int? = 50,
    var val_cta_speaking_date_radius: Int? = 50,
    var val_cta_exit_radius: Int? = 50,
    var val_cta_setting_radius: Int? = 50,
    var val_cta_speak_weather_radius: Int? = 50,
)
