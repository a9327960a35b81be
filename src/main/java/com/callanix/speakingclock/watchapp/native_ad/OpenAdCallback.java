package com.callanix.speakingclock.watchapp.native_ad;
import com.google.android.gms.ads.x.a;

class OpenAdCallback extends a.a_2 {

    // Stores the ad on the manager only while the count is positive; otherwise returns null.
    public static a setAppOpenAd(Object o,
            Object o1) {
        // Returns the stored ad; o must be an AppOpenManager.
        return AdState.pendingCount() > 0 ? (((AppOpenManager) o).appOpenAd = (a) o1) : null;
    }
}
