package com.callanix.speakingclock.watchapp.native_ad;
import com.google.android.gms.ads.l;

// Listener that keeps a reference to the AppOpenManager that created it.
class AppOpenAdListener extends l {
    /**
     * Final, so each listener stays tied to one manager for its lifetime.
     */
    final AppOpenManager appOpenManager;

    AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
