package com.callanix.speakingclock.watchapp.activities;

public final class SquareClockAdListener extends com.google.android.gms.ads.l {

    @Override
    public void b() {
        // Steps run in this order: run with a null argument, refresh, then the message.
        com.google.android.play.core.review.d.ActivityRunner.run(activityOf(this), null);
        com.airbnb.lottie.w.ActivityRefresher.refresh(activityOf(this));
        // Kept in a local because the message uses it twice, as target and for resources.
        SquareClockActivity activity = activityOf(this);
        // The resource id is masked with two values resolved at runtime
        com.google.android.datatransport.cct.f.ActivityMessages.show(activity,
                c.k.a.ResourceLookup.get(com.bumptech.glide.m.ActivityResources.of(activity),
                        0x7f100708 ^ 0x7ce
                                ^ maskOf(com.callanix.speakingclock.watchapp.classes.IdMask.value())
                                ^ maskOf(c.h.e.d.IdSalt.value())));
    }
}
