package com.callanix.speakingclock.watchapp.native_ad;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

// Load callback for the app open ad; a loaded ad is handed on to handleLoadedAd.
class OpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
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
}
