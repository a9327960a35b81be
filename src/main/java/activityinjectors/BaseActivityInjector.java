package activityinjectors;

import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity;

/**
 * Injects BaseActivity; ActivityComponent implements it.
 */
public interface BaseActivityInjector {
  void inject(BaseActivity activity);
}
