/*
 * Holds permission sets and rationale strings chosen once by SDK level, plus Activity and Context
 * helpers built on Dexter. checkPermissions reports results through clickHandler and falls back to
 * a settings dialog when a permission is permanently denied. The exact-alarm check either runs the
 * callback or sends the user to system settings. Callers pass one of the arrays here together with
 * a message, and read the outcome from the Boolean callback.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Evaluated once when the file loads. On API 33+ it holds two entries (camera and media images);
 * below that it holds three (camera and both storage permissions).
 */
val cameraPermissions = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )
} else {
    arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}

/**
 * Lists the same permissions as cameraPermissions for the same SDK branch, so the two must be
 * changed together.
 */
val cameraPermissionsText = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    "CAMERA, READ MEDIA IMAGES"
} else {
    "CAMERA, WRITE EXTERNAL STORAGE, READ EXTERNAL STORAGE"
}

val locationPermissionsText = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    "ACCESS FINE LOCATION, ACCESS COARSE LOCATION, READ PHONE STATE, POST NOTIFICATIONS"
} else {
    "ACCESS FINE LOCATION, ACCESS COARSE LOCATION, READ PHONE STATE"
}

val audioRationale = "Allow RECORD AUDIO Permission"
val notificationRationale = "Allow POST NOTIFICATIONS Permission"
/**
 * POST_NOTIFICATIONS appears only on API 33+, matching locationPermissionsText.
 */
val phoneRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    "Allow READ PHONE STATE, POST NOTIFICATIONS Permissions"
} else {
    "Allow READ PHONE STATE Permission"
}

/**
 * Checks if the app has permission to schedule exact alarms and requests it if not granted
 *
 * @param isGranted Callback that is invoked when the permission is not needed (Android API < 31)
 *                  or is already granted (Android API >= 31)
 */
@JvmName("checkExactAlarmPermissionOverload")
fun checkExactAlarmPermission(context: Context, isGranted: () -> Unit) = context.checkExactAlarmPermission(isGranted)

fun Context.checkExactAlarmPermission(isGranted: () -> Unit) {
    // Exact alarm permission is required for Android 12 (API level 31) and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
        // A null AlarmManager makes this comparison false, so the callback still runs. Only an
        // explicit false from canScheduleExactAlarms opens the settings screen.
        if (alarmManager?.canScheduleExactAlarms() == false) {
            // Permission is not granted, redirect to settings
            Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                startActivity(this)
            }
            // Note: We don't invoke isGranted callback here as we're redirecting to settings.
            return
        }
    }
    // Permission is either not needed (API < 31) or already granted
    isGranted()
}

@JvmName("checkPermissionsOverload")
fun checkPermissions(activity: Activity, permissionArray: Array<out String>, message: String?, clickHandler: ((Boolean) -> Unit)?) =
    activity.checkPermissions(permissionArray, message, clickHandler)

fun Activity.checkPermissions(
    permissionArray: Array<out String>,
    message: String?,
    clickHandler: ((Boolean) -> Unit)?,
) {
    // On a rationale the handler receives false and the request still continues. If everything is
    // then granted, the caller sees false followed by true.
    Dexter.withContext(this)
        .withPermissions(*permissionArray)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest?>?, token: PermissionToken?) {
                clickHandler?.invoke(false)
                token?.continuePermissionRequest()
            }
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // These checks are separate. A denial that is not permanent produces no callback
                // at all. A permanent denial opens the dialog, and the handler is then called only
                // if the user picks Cancel.
                if (report.areAllPermissionsGranted()) clickHandler?.invoke(true)
                // Some permission was permanently denied
                if (report.isAnyPermissionPermanentlyDenied) showSettingsDialog(clickHandler, message)
            }
        })
        .withErrorListener {
            // Dexter errors report false and show a toast. The request is not retried.
            clickHandler?.invoke(false)
            toast("Some error occurred. Please try again!")
        }
        .check()
}

private fun Activity.showSettingsDialog(
    clickHandler: ((Boolean) -> Unit)?,
    message: String?,
) {
    // Uses the caller's message, or the generic text when message is null.
    MaterialAlertDialogBuilder(this)
        .setTitle(
            "Need Permissions"
        )
        .setMessage(
            message ?: "This app needs permission to use this feature. You can grant them in app settings."
        )
        .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
            clickHandler?.invoke(false)
            dialog.dismiss()
        }
        .setPositiveButton("Settings") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // Leaving for settings does not invoke clickHandler, so the caller gets no result for
            // this path.
            openAppSettings()
        }
        .show()
}

private fun Activity.openAppSettings() {
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI of the form package:<packageName>, which the details-settings action needs
        // to open this app's page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
