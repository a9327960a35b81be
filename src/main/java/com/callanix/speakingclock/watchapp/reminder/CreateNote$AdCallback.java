package com.callanix.speakingclock.watchapp.reminder;

class CreateNote$AdCallback extends com.google.android.gms.ads.b0.b_2 {

    /**
     * The cast throws ClassCastException if anything but that ad type arrives.
     */
    @Override
    public void b(Object o) {
        // Hands the loaded ad over to the callback's handler
        handleLoadedAd(this,
                (com.google.android.gms.ads.b0.a) o);
    }
}
