// Stand-in for Firebase (not served): analytics records events in memory, crashlytics records exceptions, remote config keeps the app defaults, messaging hands messages to the app service.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /** Every exception recorded in this process. */
    public static final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.e("FirebaseCrashlytics", "recorded", throwable);
    }

    public void log(String message) { Log.i("FirebaseCrashlytics", message); }
}
