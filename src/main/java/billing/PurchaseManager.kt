package billing

import com.callanix.speakingclock.watchapp.MyApplication

/** The premium state in memory, as the ad loaders ask it. */
object PurchaseManager {
    @JvmStatic
    fun isPurchased(): Boolean = MyApplication.isInApp
}
