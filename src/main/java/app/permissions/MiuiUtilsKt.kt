/*
 * Detects MIUI by reading the ro.miui.ui.version.name system property through a getprop process,
 * checks an app-op for this package, and opens the MIUI permission editor on Xiaomi devices. The
 * app-op check and editor launch depend on that detection or on the manufacturer string.
 */
package app.permissions

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 获取MIUI版本号
 */
private fun getMiuiVersionName(): String? {
    var reader: BufferedReader? = null
    return try {
        val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
        reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
        // If getprop prints nothing, readLine returns null, and assigning it to a non-null String
        // throws; the catch then returns null, so isMiui reports false.
        val line: String = reader.readLine()
        reader.close()
        line
    } catch (ex: Exception) {
        null
    } finally {
        try {
            reader?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun isMiui(): Boolean {
    return !TextUtils.isEmpty(getMiuiVersionName())
}

/**
 * Off MIUI this always returns true. On MIUI it calls the hidden checkOpNoThrow by reflection with
 * op code value, the calling uid and this package. Only MODE_ALLOWED counts as true, and any
 * reflection failure leaves false.
 */
fun Context.isOpAllowed(value: Int): Boolean {
    var result = false
    try {
        if (isMiui()) {
            val ops = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val invoke = method.invoke(ops, value, Binder.getCallingUid(), packageName) as Int
            result = invoke == AppOpsManager.MODE_ALLOWED
        } else {
            result = true
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}

fun Context.openMiuiPermissionEditor() {
    // The manufacturer check ignores case, so "XIAOMI" and "xiaomi" both match. Any other maker
    // does nothing.
    if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", packageName)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
