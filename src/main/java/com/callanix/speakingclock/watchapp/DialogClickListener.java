package com.callanix.speakingclock.watchapp;

import android.content.DialogInterface;

import settings.text.format.SettingDescriber;
import speech.engine.core.ClockEngine;

/**
 * {@link DialogInterface.OnClickListener} used by the speaking settings screen.
 */
class DialogClickListener implements DialogInterface.OnClickListener {

  /**
   * Returns {@code 0} while a setting is still pending, or the value that
   * {@link SettingDescriber} gives for {@code o} otherwise.
   */
  @SuppressWarnings("WeakerAccess")
  public static int check(Object o) {
    // Any positive pending count returns 0 without consulting SettingDescriber.
    if (ClockEngine.settings.pending() > 0) {
      return 0;
    } else {
      // Reached only when the pending count is zero or negative.
      return SettingDescriber.describe(o);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
