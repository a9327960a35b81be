package com.callanix.speakingclock.watchapp.ui.activities

import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.showPermissionsAlert
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import res.StringIds

/**
 * Handles Dexter's result for the camera and storage permissions requested by the anti-theft
 * button. A null report does nothing.
 */
class AntiTheftPermissionListener(private val activity: ExitActivity) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        report?.apply {
            // AntiTheftActivity opens only when all three permissions are granted.
            if (areAllPermissionsGranted()) {
                firebaseAnalytics("exit_anti_theft_btn_click", "pressingAntiTheft")
                activity.startActivity(android.content.Intent(activity, AntiTheftActivity::class.java))
            } else {
                // Permanent denial gets an alert because the system prompt will not show again. An
                // ordinary denial only gets a toast.
                if (isAnyPermissionPermanentlyDenied()) {
                    activity.showPermissionsAlert("")
                } else {
                    activity.toast(activity.getString(StringIds.permissionDenied))
                }
                // Logged for both kinds of denial.
                firebaseAnalytics("exit_anti_theft_btn_per_denied", "pressingAntiTheft")
            }
        }
    }

}
