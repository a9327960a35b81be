package app.di;

import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragmentInjector;
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragmentInjector;
import com.callanix.speakingclock.watchapp.ui.fragments.ThemePreviewFragmentInjector;

import intervals.SpeakingIntervalsFragmentInjector;
import settings.SettingsFragmentInjector;
import themes.ThemesFragmentInjector;

/**
 * Fragment-level component; a new fragment type needs its injector interface here and a matching
 * method in AppComponent.
 */
public abstract class FragmentComponent implements BaseFragmentInjector, HomeFragmentInjector,
    ThemePreviewFragmentInjector, SettingsFragmentInjector, SpeakingIntervalsFragmentInjector,
    ThemesFragmentInjector, qe.c_2, ue.a_2.b_2, we.a_2 {
}
