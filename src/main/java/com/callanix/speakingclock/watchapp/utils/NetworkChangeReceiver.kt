/*
 * Registers a broadcast receiver for connectivity changes as soon as the wrapper is constructed.
 * On every broadcast it re-checks whether the active network is usable and calls
 * onNetworkAvailable or onNetworkNotAvailable. The callbacks are vars, so they can be swapped
 * after construction and the next broadcast uses the new ones. Call unRegisterReceiver when done,
 * so the receiver is removed through the same context that registered it.
 */
package com.callanix.speakingclock.watchapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkChangeReceiver(
    private val context: Context,
    var onNetworkAvailable: () -> Unit,
    var onNetworkNotAvailable: () -> Unit,
) {

    private var checkNetwork: CheckNetwork? = null

    /**
     * On API 29+ a network counts only if the active network has cellular, Wi-Fi or Ethernet
     * transport; on older versions the deprecated NetworkInfo isConnected flag decides, and having
     * no active network yields false.
     */
    private fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.run {
                if (isConnected) {
                    return true
                }
            }
        }
        return false
    }

    init {
        checkNetwork = CheckNetwork()
        context.registerReceiver(
            checkNetwork, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION,
            )
        )
    }

    fun unRegisterReceiver() {
        checkNetwork?.let {
            context.unregisterReceiver(it)
        }
    }


    inner class CheckNetwork : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {


            // Checks through the context given to the wrapper, not the broadcast's context
            // parameter.
            if (isNetworkAvailable(this@NetworkChangeReceiver.context))
                onNetworkAvailable()
            else
                onNetworkNotAvailable()
        }
    }

}
