/*
 * Holds a single String constant, used as a preference key for the selected app theme.
 */
package com.callanix.speakingclock.watchapp.utils.constants;

public final class PrefConstantKt {
   public static final String PREF_SELECTED_APP_THEME = "pref_selected_app_theme";
}
