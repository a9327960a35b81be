/*
 * One literal style id and one attribute id read from R.attr.
 */
package app.di;

import app.R;

public abstract class StyleIds {

  public static int styleA = 2130969954;

    public static int themeItemColor = R.attr.themeItemColor;
}
