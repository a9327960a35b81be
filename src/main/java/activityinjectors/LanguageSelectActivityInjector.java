/*
 * One method that takes a LanguageSelectActivity and returns nothing, so any effect it has lands
 * on the activity passed in.
 */
package activityinjectors;

import com.callanix.speakingclock.watchapp.ui.activities.LanguageSelectActivity;

/**
 * Injects LanguageSelectActivity; ActivityComponent implements it.
 */
public interface LanguageSelectActivityInjector {
  void inject(LanguageSelectActivity activity);
}
