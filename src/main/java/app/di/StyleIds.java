package app.di;

public abstract class StyleIds {

  /**
   * Not final: any assignment changes the value every later reader sees.
   */
  public static int styleA = 2130969954;
}
