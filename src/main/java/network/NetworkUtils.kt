/*
 * Static Java entry to AdManager's network check; @JvmStatic spares Java callers the INSTANCE
 * field.
 */
package network

import android.content.Context
import app.ads.AdManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = AdManager.isNetworkAvailable(context)
}
