package com.callanix.speakingclock.watchapp

import com.callanix.speakingclock.watchapp.utils.extensions.showSettingsDialog
import com.callanix.speakingclock.watchapp.utils.extensions.showToast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class HomeActivity {
    class PermissionListener(
        private val requestCode: Int,
        private val activity: HomeActivity
    ) : MultiplePermissionsListener {
        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            // Goes straight to the system prompt without showing a rationale; leaving the token
            // pending would stall the request.
            token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            // A null report is ignored, with no toast or dialog.
            if (report == null) return
            if (report.areAllPermissionsGranted()) {
                // Codes 5 and 7 show an interstitial before retrying; any other code goes straight
                // to handleGrantedPermission.
                when (requestCode) {
                    5 -> {
                        val adId = activity.resources.getString(R.string.Interstitial_speak_clock_button)
                        activity.showAdThenRetryQ(adId, 5)                    }

                    7 -> {
                        val adId = activity.resources.getString(R.string.interstitial_weather)
                        activity.showAdThenRetryP(adId, 7)
                    }

                    else -> activity.handleGrantedPermission(requestCode)
                }
            } else if (report.isAnyPermissionPermanentlyDenied) {
                // Permanently denied permissions can no longer be prompted for, so only the
                // settings screen can grant them.
                activity.showSettingsDialog("")
            } else {
                activity.showToast("Required Permissions not granted")
            }
        }
    }
}
