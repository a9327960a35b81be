package com.callanix.speakingclock.watchapp.native_ad;

import com.google.android.gms.ads.l;

// Listener that keeps a reference to the AppOpenManager that created it.
// Callback on the full-screen ad: hands null as the ad, clears the showing flag
// and forwards the owner to the shared dismiss listener.
class AppOpenAdListener extends l {
    /**
     * Final, so each listener stays tied to one manager for its lifetime.
     */
    final AppOpenManager appOpenManager;

    AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b() {
        loadNextAd(getAdContext(this), null);
        // Cleared before the dismiss listener is called, so no ad counts as showing then.
        setShowingAd(false);
        AdController.instance.dismissListener.onDismissed(getOwner(this));
    }
}
