// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad network with nothing to serve; every load fails with no-fill (code 3).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
