package adsettings

import com.callanix.speakingclock.watchapp.advert.RemoteConfigModel

/** The ad switches last read from remote config. */
object RemoteAdConfig {
    var model: RemoteConfigModel? = null
        private set

    @JvmStatic
    fun update(remoteConfigModel: RemoteConfigModel?) {
        model = remoteConfigModel
    }
}
