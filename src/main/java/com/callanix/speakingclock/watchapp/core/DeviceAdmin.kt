package com.callanix.speakingclock.watchapp.core

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.callanix.speakingclock.watchapp.receivers.AdminReceiver

class DeviceAdmin(private val context: Activity) {
    private val policyManager get() = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    private val adminComponent get() = ComponentName(context, AdminReceiver::class.java)

    fun isAdminActive(): Boolean = policyManager.isAdminActive(adminComponent)

    // An active device admin blocks uninstalling, so it is removed first.
    fun uninstallApp() {
        if (isAdminActive()) policyManager.removeActiveAdmin(adminComponent)
        context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.packageName)))
    }
}
