/*
 * Holds nullable Boolean switches for the consent form, intro theme and several A/B tests; only
 * theme, skip-privacy and fullscreen default to false, and @Keep shields the class from shrinking.
 */
package com.callanix.speakingclock.watchapp.advert

import androidx.annotation.Keep

@Keep
data class RemoteAppConfigModel(

    var val_consent_form_show: Boolean? = true,
    var val_intro_buttons_yellow_theme: Boolean? = false,
    var val_privacy_ad_ab_testing: Boolean? = true,
    var val_intro_ad_ab_testing: Boolean? = true,
    var val_skip_privacy_intro_ab_testing: Boolean? = false,
    var val_fullscreen_main_feature_ab_testing: Boolean? = false,
    var val_native_main_without_media_ab_testing: Boolean? = true,

    )
