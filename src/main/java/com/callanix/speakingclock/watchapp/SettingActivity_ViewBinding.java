package com.callanix.speakingclock.watchapp;

import butterknife.Unbinder;
import convert.strings.ShortArrayText;
import support.common.base.core.state.StatusCheck;
import core.engine.ClockEngine;

public class SettingActivity_ViewBinding implements Unbinder {

    // Builds text from the given short array while the status is not positive; otherwise null.
    public static String textFromShorts(Object source, int start, int length, int extra) {
        // The cast runs only when status is at most zero; a source that isn't short[] then throws
        // ClassCastException.
        return StatusCheck.status()
                <= 0
                ? ShortArrayText.toText((short[]) source,
                start, length, extra) : null;
    }

    // Looks the object up only while the holder reports a non-negative count; otherwise 0.
    public static int rank(Object o) {
        // A result of 0 cannot distinguish a skipped lookup from index 0.
        return holder.count() >= 0 ? ClockEngine.indexOf(o) : 0;
    }

  public static String convert(final Object obj, final int trigger, final int rate, final int sampleAt) {
            // A zero or negative counter skips rendering and returns null.
            if ((activity.settings.clock.counter.getValue() > 0)) {
      // obj must be a short[], or the cast throws.
      return com.callanix.speakingclock.watchapp.screen_saver.Renderer.render((short[]) obj, trigger, rate, sampleAt);
}
return null;
  }

  @Override
  public void unbind() {
  }
}
