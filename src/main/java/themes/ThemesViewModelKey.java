package themes;

/**
 * The view model map key of ThemesViewModel: its class name.
 */
public final class ThemesViewModelKey {
  private ThemesViewModelKey() {}

  public static String provide() {
    return "com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel";
  }
}
