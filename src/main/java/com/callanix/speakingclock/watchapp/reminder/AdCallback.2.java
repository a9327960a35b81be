package com.callanix.speakingclock.watchapp.reminder;

import com.google.android.gms.ads.m;

// Clears the outer screen's ad reference when this callback reports a failure.
class AdCallback extends com.google.android.gms.ads.b0.b_2 {
    @Override
    public void a(m error) {
        // Only the owner's field is cleared; the error is never inspected.
        getOwner(this).interstitialAd = null;
    }
}
