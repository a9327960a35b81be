/*
 * Extends the Google Mobile Ads full-screen content callback and keeps a reference to the
 * PrivacyActivity it was built for, without overriding any callback method.
 */
package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.ui.activities.PrivacyActivity;

public final class PrivacyAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    // Encoded string data
    private static final short[] encodedData = {1531, 1534, 1503, 1512, 1512, 1525, 1512, 1646, 1659, 1661, 470, 490, 487,
            418, 483, 486, 418, 484, 483, 491, 494, 487, 486, 418, 502, 493, 418, 497, 490, 493, 501, 428};
    final PrivacyActivity activity;

    /**
     * Package-private, so only classes in this package can create one.
     */
    PrivacyAdListener(PrivacyActivity activity) {
        this.activity = activity;
    }

}
