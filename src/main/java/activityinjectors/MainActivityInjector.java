package activityinjectors;

import com.callanix.speakingclock.watchapp.ui.activities.MainActivity;

/**
 * Injects MainActivity; ActivityComponent implements it.
 */
public interface MainActivityInjector {
  void inject(MainActivity activity);
}
