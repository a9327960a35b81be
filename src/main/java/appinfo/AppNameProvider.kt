/*
 * Gets the running Application by reflection through ActivityThread.currentApplication, with no
 * Context argument, and returns the label the package manager resolves for it.
 */
package appinfo

import android.annotation.SuppressLint
import android.app.Application

/** The application's label, read from the running application. */
object AppNameProvider {
    @SuppressLint("PrivateApi")
    fun getAppName(): String {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }
}
