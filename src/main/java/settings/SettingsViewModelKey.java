package settings;

/**
 * The view model map key of SettingsViewModel: its class name.
 */
public final class SettingsViewModelKey {
  private SettingsViewModelKey() {}

  public static String provide() {
    return "com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel";
  }
}
