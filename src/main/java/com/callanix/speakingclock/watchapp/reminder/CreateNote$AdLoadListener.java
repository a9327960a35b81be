package com.callanix.speakingclock.watchapp.reminder;

class CreateNote$AdLoadListener extends com.google.android.gms.ads.b0.b_2 {

    // Hands the ad to the listener only while the gate reports a positive value.
    public static void setAdIfReady(Object callback, Object ad) {
        // Zero or below drops the ad; a non-listener callback throws ClassCastException.
        if (CallGate.state() > 0) {
            ((CreateNote$AdLoadListener) callback).setAd((com.google.android.gms.ads.b0.a) ad);
        }
    }
}
