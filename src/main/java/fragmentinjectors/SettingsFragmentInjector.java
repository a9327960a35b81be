/*
 * One method: the implementing component sets the fragment's injected members when called.
 */
package fragmentinjectors;

import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsFragment;

/**
 * Injects SettingsFragment; FragmentComponent implements it.
 */
public interface SettingsFragmentInjector {
  void inject(SettingsFragment fragment);
}
