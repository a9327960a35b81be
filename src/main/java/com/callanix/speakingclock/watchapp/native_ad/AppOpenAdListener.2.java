package com.callanix.speakingclock.watchapp.native_ad;

import com.google.android.gms.ads.l;

// Callback on the full-screen ad: hands null as the ad, clears the showing flag
// and forwards the owner to the shared dismiss listener.
class AppOpenAdListener extends l {

    @Override
    public void b() {
        loadNextAd(getAdContext(this), null);
        // Cleared before the dismiss listener is called, so no ad counts as showing then.
        setShowingAd(false);
        AdController.instance.dismissListener.onDismissed(getOwner(this));
    }
}
