package intervals;

/**
 * The view model map key of SpeakingIntervalViewModel: its class name.
 */
public final class SpeakingIntervalViewModelKey {
  private SpeakingIntervalViewModelKey() {}

  public static String provide() {
    return "com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel";
  }
}
