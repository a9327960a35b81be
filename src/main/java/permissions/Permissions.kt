/*
 * Re-exports app.permissions helpers in the permissions package. The vals are computed getters, so
 * each read goes to app.permissions again, and the functions pass their arguments through
 * unchanged. The import aliases let the extension functions call the same-named app.permissions
 * ones without naming themselves.
 */
package permissions

import android.app.Activity
import android.content.Context
import app.permissions.checkExactAlarmPermission as appCheckExactAlarmPermission
import app.permissions.isOpAllowed as appIsOpAllowed
import app.permissions.openMiuiPermissionEditor as appOpenMiuiPermissionEditor

// The helpers of app.permissions under the package name that some callers import.
val cameraPermissions get() = app.permissions.cameraPermissions
val cameraPermissionsText get() = app.permissions.cameraPermissionsText
val locationPermissionsText get() = app.permissions.locationPermissionsText
val notificationRationale get() = app.permissions.notificationRationale
val phoneRationale get() = app.permissions.phoneRationale

fun Context.checkExactAlarmPermission(isGranted: () -> Unit) = appCheckExactAlarmPermission(isGranted)

/**
 * This uses the full app.permissions name, since no alias is imported for checkPermissions.
 */
fun checkPermissions(activity: Activity, permissionArray: Array<out String>, message: String?, clickHandler: ((Boolean) -> Unit)?) =
    app.permissions.checkPermissions(activity, permissionArray, message, clickHandler)

fun isMiui() = app.permissions.isMiui()

fun Context.isOpAllowed(value: Int) = appIsOpAllowed(value)

fun Context.openMiuiPermissionEditor() = appOpenMiuiPermissionEditor()
