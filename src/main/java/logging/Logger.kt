package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Ad and dialog events, sent to analytics as an event name with an item name. */
object Logger {
    @JvmStatic
    fun log(event: String, itemName: String) {
        analytics.logEvent(event, itemName)
    }
}

/** Logs an error and records it with Crashlytics. */
fun errorLog(e: Throwable) {
    Log.e("errorLog", e.message, e)
    FirebaseCrashlytics.getInstance().recordException(e)
}
