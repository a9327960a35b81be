package com.callanix.speakingclock.watchapp.ui.activities

import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.showPermissionsAlert
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import res.StringIds
import appinfo.AppNameProvider

/**
 * Handles Dexter's result for the location permissions requested by the weather button. A null
 * report does nothing.
 */
class SpeakingWeatherPermissionListener(private val activity: ExitActivity) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Continues straight to the system prompt without showing a rationale.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        report?.apply {
            // A partial grant, such as coarse without fine, counts as denied.
            if (areAllPermissionsGranted()) {
                firebaseAnalytics("exit_speaking_weather_btn", "pressingSpeakingWeather")
                activity.openWeatherCheck()
            } else if (isAnyPermissionPermanentlyDenied()) {
                val message = "Allow ${AppNameProvider.getAppName()} Permissions"
              activity.showPermissionsAlert(message)
            } else {
                activity.toast(activity.getString(StringIds.permissionDenied))
            }
        }
    }
}
