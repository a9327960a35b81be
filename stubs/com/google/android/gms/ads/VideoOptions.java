// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad network with nothing to serve; every load fails with no-fill (code 3).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
