/*
 * Fragment-level component type: it combines the injector interfaces of six fragments with Hilt's
 * fragment component and fragment view model factory entry point. FragmentComponentImpl in
 * AppComponent extends it and supplies each inject method.
 */
package app.di;

import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragmentInjector;
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragmentInjector;
import com.callanix.speakingclock.watchapp.ui.fragments.ThemePreviewFragmentInjector;

import intervalsinjection.SpeakingIntervalsFragmentInjector;
import fragmentinjectors.SettingsFragmentInjector;
import themesinjection.ThemesFragmentInjector;

public abstract class FragmentComponent implements BaseFragmentInjector, HomeFragmentInjector,
    ThemePreviewFragmentInjector, SettingsFragmentInjector, SpeakingIntervalsFragmentInjector,
    ThemesFragmentInjector, dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
