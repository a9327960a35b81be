package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** Logs an analytics event with the item name as its one parameter; failures are only logged. */
fun logEvent(event: String, itemName: String) {
    try {
        Firebase.analytics.logEvent(event, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        })
    } catch (e: Exception) {
        Log.e("analytics", "logEvent $event failed", e)
    }
}

object Logger {
    @JvmStatic
    fun logEvent(event: String, itemName: String) = analytics.logEvent(event, itemName)
}
