package com.callanix.speakingclock.watchapp.native_ad;

import com.google.android.gms.ads.x.a;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.Date;

// Load callback for the app open ad; a loaded ad is handed on to handleLoadedAd.
class OpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    // Stores the ad on the manager only while the count is positive; otherwise returns null.
    public static a setAppOpenAd(Object o,
            Object o1) {
        // Returns the stored ad; o must be an AppOpenManager.
        return AdState.pendingCount() > 0 ? (((AppOpenManager) o).appOpenAd = (a) o1) : null;
    }

        /**
         * This callback is passed along with the ad.
         */
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            // The ad was loaded successfully, pass it on
            handleLoadedAd(this, ad);
        }

        /**
         * Nothing is kept or retried on failure; the error only goes to the base class handler.
         */
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Ad failed to load
            super.onAdFailedToLoad(loadAdError);
        }

    @Override
    public void c(a ad) {
        // Store the loaded ad on the manager and note when it was loaded
        setAppOpenAd(managerOf(this),
                ad);
        // Timestamp reflects when this callback fires.
        setLoadTime(managerOf(this),
                util.time.TimeUtils.timestamp(new Date()));
        // Base handler runs only after the ad and load time are stored.
        super.b(ad);
    }
}
