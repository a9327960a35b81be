package app.ads.view

/** The banner view AdLoader hands to AdHolder.onAdLoaded: the ad network's AdView. */
typealias AdBannerView = com.google.android.gms.ads.AdView
