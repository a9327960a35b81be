package activityinjectors;

import com.callanix.speakingclock.watchapp.ui.activities.PrivacyActivity;

/**
 * Injects PrivacyActivity; ActivityComponent implements it.
 */
public interface PrivacyActivityInjector {
  void inject(PrivacyActivity activity);
}
