/*
 * Holds three literal ints and three R.raw ids named for JSON files, all as reassignable public
 * static fields.
 */
package app.di;

import app.R;

public abstract class DimenIds
{
    public static int dimen_2132148234 = 2132148234;

    public static int dimen_2132148235 = 2132148235;

    public static int dimen_2132148236 = 2132148236;

    public static int adsJson = R.raw.ads_json;
    public static int appJson = R.raw.app_json;
    public static int ctaJson = R.raw.cta_json;
}
