package app.di;

import com.callanix.speakingclock.watchapp.MyApplication;

/**
 * Injects the application instance.
 */
public interface ApplicationInjector {
  /**
   * InjectingApplication calls this once, before the rest of its onCreate.
   */
  void injectApplication(MyApplication application);
}
