package com.callanix.speakingclock.watchapp;

import butterknife.Unbinder;

public class SettingActivity_ViewBinding implements Unbinder {
  public static String convert(final Object obj, final int trigger, final int rate, final int sampleAt) {
            // A zero or negative counter skips rendering and returns null.
            if ((activity.settings.clock.counter.getValue() > 0)) {
      // obj must be a short[], or the cast throws.
      return com.callanix.speakingclock.watchapp.screen_saver.Renderer.render((short[]) obj, trigger, rate, sampleAt);
}
return null;
  }
}
