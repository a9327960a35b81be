/*
 * Reads a Serializable value from a Bundle by key, using the class-checked lookup on API 33 and up
 * and the deprecated untyped lookup below it.
 */
package com.callanix.speakingclock.watchapp.utils.extenstions

import android.os.Build
import android.os.Bundle

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompact(
    key: String,
    clazz: Class<T>
): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as? Serializable
    } as T?
