package adsettings

import com.callanix.speakingclock.watchapp.advert.CtaRemoteConfigModel

/** The call-to-action corner radii last read from remote config. */
object CtaConfig {
    var model: CtaRemoteConfigModel? = null
}
