/*
 * Mutable static attribute ids as literals, plus one R.anim id.
 */
package app.di;

import app.R;

public abstract class AttrIds {

  public static int attrA = 2130772014;
  public static int attrB = 2130772022;
  public static int attrC = 2130772023;

    public static int homeAnimation = R.anim.home_animation;
}
