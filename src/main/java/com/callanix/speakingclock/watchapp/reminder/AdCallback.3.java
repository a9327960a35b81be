package com.callanix.speakingclock.watchapp.reminder;

import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.b0.b_2;

class AdCallback extends b_2 {

    // Keeps the loaded ad on the screen that owns this callback.
    public void c(a ad) {
        // Each call overwrites whatever ad the owner held before.
        owner(this).ad = ad;
    }
}
