/*
 * Holds two literal ints and one R.raw id as reassignable public static fields.
 */
package app.di;

import app.R;

public abstract class ColorIds2
{
    public static int color_2131886080 = 2131886080;

    public static int color_2131886086 = 2131886086;

    public static int soundResource = R.raw.sound_resource;
}
