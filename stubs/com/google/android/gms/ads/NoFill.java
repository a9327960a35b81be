// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad network with nothing to serve; every load fails with no-fill (code 3).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the no-fill answer to a load callback on the main thread (part of the stand-in). */
public final class NoFill {
    private NoFill() {}

    public static void post(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
