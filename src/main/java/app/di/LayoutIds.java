/*
 * Six layout resource ids, copied from R into static fields when the class loads. The class is
 * abstract, so it is only used through those fields.
 */
package app.di;

import app.R;

public abstract class LayoutIds {
    public static int analogClock = R.layout.analog_clock;
    public static int detail = R.layout.detail;
    public static int photoItem = R.layout.photo_item;
    public static int progressList = R.layout.progress_list_2;
    public static int settingsFragment = R.layout.fragment_settings;
    public static int settingsRow = R.layout.settings_row;
}
