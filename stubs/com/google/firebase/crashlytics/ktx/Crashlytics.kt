// Stand-in for Firebase (not served): analytics records events in memory, crashlytics records exceptions, remote config keeps the app defaults, messaging hands messages to the app service.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
