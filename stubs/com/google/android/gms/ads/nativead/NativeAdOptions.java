// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad network with nothing to serve; every load fails with no-fill (code 3).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) { return this; }

        public Builder setMediaAspectRatio(int mediaAspectRatio) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
