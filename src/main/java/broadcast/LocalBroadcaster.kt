package broadcast

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The in-process broadcast manager under the name AlarmNotificationActivity uses. */
object LocalBroadcaster {
    fun getInstance(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}
