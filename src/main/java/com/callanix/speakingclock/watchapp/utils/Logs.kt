/*
 * Logging helpers that tag each message with the simple class name of the receiver object, so
 * callers never pass a tag; each forwards to the matching android.util.Log level, optionally with
 * an exception.
 */
package com.callanix.speakingclock.watchapp.utils

import android.util.Log

fun Any.debug(text: String) {
    val className: String = this.javaClass.simpleName
    Log.d(className, text)
}

fun Any.error(text: String) {
    val className: String = this.javaClass.simpleName
    Log.e(className, text)
}

fun Any.warn(text: String) {
    val className: String = this.javaClass.simpleName
    Log.w(className, text)
}

fun Any.debug(text: String, exception: Exception) {
    val className: String = this.javaClass.simpleName
    Log.d(className, text, exception)
}

fun Any.error(text: String, exception: Exception) {
    val className: String = this.javaClass.simpleName
    Log.e(className, text, exception)
}

fun Any.warn(text: String, exception: Exception) {
    val className: String = this.javaClass.simpleName
    Log.w(className, text, exception)
}

fun Any.info(text: String) {
    val className: String = this.javaClass.simpleName
    Log.i(className, text)
}

/**
 * This function and the debug extension would both compile to a static debug(Object, String) in
 * one file class, so JvmName keeps the two apart.
 */
@JvmName("debugOverload")
fun debug(any: Any, text: String) = any.debug(text)
