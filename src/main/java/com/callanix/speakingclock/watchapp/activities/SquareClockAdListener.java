package com.callanix.speakingclock.watchapp.activities;

import shared.core.base.app.internal.state.StateCheck;

public final class SquareClockAdListener extends com.google.android.gms.ads.l {
    final SquareClockActivity activity;

    SquareClockAdListener(SquareClockActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the activity held by the given listener when the state check passes,
     * otherwise null.
     */
    public static SquareClockActivity activityFrom(Object adListenerObj) {
        // The argument is cast only when status is non-negative; a null or other-typed argument
        // then throws.
        return StateCheck.status()
                >= 0 ? ((SquareClockAdListener) adListenerObj).activity : null;
    }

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
