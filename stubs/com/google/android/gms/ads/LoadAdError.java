// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad network with nothing to serve; every load fails with no-fill (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The no-fill answer every load of this stand-in ends with. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
