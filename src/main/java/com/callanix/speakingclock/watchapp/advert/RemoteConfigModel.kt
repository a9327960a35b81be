/*
 * Holds boolean switches named after ad placements (app-open, banner, native, fullscreen,
 * rewarded), all defaulting to true except fullscreen_back_press_l, which defaults to false. Most
 * are nullable, so a null value is possible; three native and banner flags are non-null.
 */
package com.callanix.speakingclock.watchapp.advert

import androidx.annotation.Keep

@Keep
data class RemoteConfigModel(
    var app_open_l: Boolean? = true,
    var privacy_app_open_l: Boolean? = true,
    var intro_app_open_l: Boolean? = true,
    var banner_speaking_language: Boolean = true,

    var native_setting_l: Boolean = true,
    var native_speak_weather_l: Boolean = true,
    var native_main_top_l: Boolean? = true,
    var native_language_l: Boolean? = true,
    var native_intro_l: Boolean? = true,
    var native_main_center_l: Boolean? = true,
    var native_speaking_clock_l: Boolean? = true,
    var native_speaking_date_l: Boolean? = true,
    var native_exit_l: Boolean? = true,

    var fullscreen_privacy_l: Boolean? = true,
    var fullscreen_all_clock_l: Boolean? = true,
    var fullscreen_main_feature_l: Boolean? = true,
    var fullscreen_intro_l: Boolean? = true,
    var fullscreen_back_press_l: Boolean? = false,

    var rewarded_apply_theme_l: Boolean? = true,
    var fullscreen_main_feature_ab_testing: Boolean? = true,
    var native_main_top_without_scroll_l: Boolean? = true
)
