/*
 * Holds five literal style-named ints and the R.style id BottomSheetDialogTheme, all as
 * reassignable public static fields.
 */
package app.di;

import app.R;

public abstract class StyleIds2
{
    public static int style_2132017476 = 2132017476;

    public static int style_2132017500 = 2132017500;

    public static int style_2132017623 = 2132017623;

    public static int style_2132018340 = 2132018340;

    public static int style_2132018341 = 2132018341;

    public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
}
