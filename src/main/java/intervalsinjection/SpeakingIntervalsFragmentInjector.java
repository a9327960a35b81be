/*
 * A single method: a component implementing it fills the given fragment's injected members when
 * called.
 */
package intervalsinjection;

import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalsFragment;

/**
 * Injects SpeakingIntervalsFragment; FragmentComponent implements it.
 */
public interface SpeakingIntervalsFragmentInjector {
  void injectSpeakingIntervalsFragment(SpeakingIntervalsFragment fragment);
}
