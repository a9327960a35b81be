// Stand-in for the AdMob mediation adapter class (play-services-ads, not served); used as a class literal only.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
