/*
 * Holds color resource ids in mutable static fields: seven letter-named fields with literal values
 * and six read from the generated R.color class, which follow any regeneration of resources.
 */
package app.di;

import app.R;

public abstract class ColorIds {

  public static int colorA = 2131099683;
  public static int colorB = 2131099730;
  public static int colorC = 2131100480;
  public static int colorD = 2131100482;
  public static int colorE = 2131100495;
  public static int colorF = 2131100529;
  public static int colorG = 2131100530;

    public static int ringColor = R.color.ringColor;
    public static int dialogTitle = R.color.dialogTitle;

    public static int selectedStroke = R.color.selectedStroke;
    public static int switchOffTint = R.color.switchOffTint;
    public static int switchOnTint = R.color.switchOnTint;
    public static int unselectedStroke = R.color.unselectedStroke;
}
