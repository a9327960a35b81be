package com.callanix.speakingclock.watchapp.reminder;

import app.support.state.Flags;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.b0.b_2;

// Clears the outer screen's ad reference when this callback reports a failure.
class AdCallback extends com.google.android.gms.ads.b0.b_2 {
    final /* synthetic */ CreateNote this$0;

    AdCallback(CreateNote createNote) {
        this.this$0 = createNote;
    }

    // Returns the owning note screen only while the shared counter is positive.
    public static CreateNote getOwner(Object o) {
        // Any argument but an AdCallback throws here, and only when the count is positive.
        return Flags.count() > 0 ? ((AdCallback) o).this$0 : null;
    }

    @Override
    public void a(m error) {
        // Only the owner's field is cleared; the error is never inspected.
        getOwner(this).interstitialAd = null;
    }

    // Keeps the loaded ad on the screen that owns this callback.
    public void c(a ad) {
        // Each call overwrites whatever ad the owner held before.
        owner(this).ad = ad;
    }
}
