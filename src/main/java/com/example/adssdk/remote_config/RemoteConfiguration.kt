/*
 * Fetches one Firebase Remote Config value as a string. initializeConfig applies a fetch-interval
 * setting and a defaults resource, then starts fetchAndActivate with its completion tied to the
 * activity. onFetchComplete then passes the key's value to onSuccess or the task's exception to
 * onFailure.
 */
package com.example.adssdk.remote_config

import android.app.Activity
import android.util.Log
import app.ads.AdManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfiguration(private val activity: Activity) {

    /**
     * Nullable, so every use goes through ?. and a null instance skips the whole flow without
     * calling either callback.
     */
    private var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    private fun onFetchComplete(
        remoteConfiguration: RemoteConfiguration,
        jsonKey: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit,
        task: Task<Boolean>
    ) {
        if (task.isSuccessful) {
            Log.e("remoteConfig", "Config params updated: ${task.result}")
            // The value is read through the passed remoteConfiguration's instance; onSuccess runs
            // only when this chain yields a non-null string.
            val jsonString = remoteConfiguration.remoteConfig?.get(jsonKey)?.asString()
            jsonString?.let { onSuccess(it) }
        } else {
            // onFailure runs only when the failed task carries an exception; the log line runs
            // either way.
            task.exception?.let { onFailure(it) }
            Log.e("RemoteConfig", "Fetch failed  ")
        }
    }

    /**
     * paramKey is handed to setDefaultsAsync as the defaults resource id, and hashMapKey names the
     * parameter whose value reaches onSuccess.
     */
    fun initializeConfig(
        paramKey: Int,
        hashMapKey: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val configSettings = remoteConfigSettings {
            // The fetch interval is reused from AdManager.adDelaySeconds, so a fetch within that
            // many seconds of the last one may be served from cache.
            minimumFetchIntervalInSeconds = AdManager.adDelaySeconds
        }
        remoteConfig?.setConfigSettingsAsync(configSettings)

        // Set default configurations (fallback values)
        remoteConfig?.setDefaultsAsync(paramKey)

        // Fetch and activate the remote configuration
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(activity) { task ->
            onFetchComplete(this, hashMapKey, onSuccess, onFailure, task)
        }
    }
}
