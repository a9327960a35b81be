package billing

import android.content.Context
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

/** Reads a purchase flag ("inApp") that the splash restore and the purchase screens store. */
class ProUtils(private val context: Context?) {
    fun isPurchased(key: String): Boolean = context?.let { AppPreferenceImpl(it).getBoolean(key, false) } ?: false
}
