package com.callanix.speakingclock.watchapp.native_ad;
import com.google.android.gms.ads.x.a;

import java.util.Date;

class OpenAdCallback extends a.a_2 {

    @Override
    public void c(a ad) {
        // Store the loaded ad on the manager and note when it was loaded
        setAppOpenAd(managerOf(this),
                ad);
        // Timestamp reflects when this callback fires.
        setLoadTime(managerOf(this),
                util.time.TimeUtils.timestamp(new Date()));
        // Base handler runs only after the ad and load time are stored.
        super.b(ad);
    }
}
