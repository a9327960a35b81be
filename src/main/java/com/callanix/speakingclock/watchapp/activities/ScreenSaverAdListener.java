/*
 * Handles a callback from the ads library by setting the screen saver's stored ad to null, running
 * its post-ad step, then showing a notice whose resource id is worked out at run time.
 */
package com.callanix.speakingclock.watchapp.activities;

import c.k.a.ResourceLookup;
import com.bumptech.glide.load.n.b0.ScreenSaverActions;
import com.bumptech.glide.m.ActivityResources;
import com.callanix.speakingclock.watchapp.extras.ResourceMask;
import com.google.android.datatransport.cct.f.ScreenSaverNotices;
import com.google.android.play.core.review.d.ScreenSaverAdState;

public final class ScreenSaverAdListener extends com.google.android.gms.ads.l {

    @Override
    public void b() {
        // The stored ad is set to null before the post-ad step and the notice run.
        ScreenSaverAdState.setAd(getOuterActivity(this), null);
        ScreenSaverActions.afterAd(getOuterActivity(this));
        ScreenSaverActivity activity = getOuterActivity(this);
        // The resource id is kept masked and unmasked at run time.
        ScreenSaverNotices.show(activity,
                ResourceLookup.get(ActivityResources.of(activity),
                        0x7f0aa99e ^ 0x750
                        ^ unmask(ResourceMask.value())));
    }
}
