package themesinjection;

import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesFragment;

/**
 * Injects ThemesFragment; FragmentComponent implements it.
 */
public interface ThemesFragmentInjector {
  void injectThemesFragment(ThemesFragment fragment);
}
