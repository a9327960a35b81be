/*
 * Static fields that name app.R layout ids for other packages. The fields are neither final nor
 * constant, so Java cannot use them as switch case labels. Two layouts have two names each:
 * speakingInterval and activity_speaking_intervals, and themeItem and item_themes.
 */
package res;

import app.R;

public abstract class LayoutIds {
    public static int activity_speaking_intervals = R.layout.activity_speaking_intervals;
    public static int appBarTabs = R.layout.app_bar_tabs;
    /**
     * Here clockScreen is clock_screen_2 and nativeAd is native_ad_2, while resources.LayoutIds
     * uses the same names for clock_screen and native_ad.
     */
    public static int clockScreen = R.layout.clock_screen_2;
    public static int contentList = R.layout.content_list;
    public static int dialogWeatherTempFormat = R.layout.dialog_weather_temp_format;
    public static int fragment_settings = R.layout.fragment_settings;
    public static int fragment_themes = R.layout.fragment_themes;
    public static int item_themes = R.layout.item_themes;
    public static int loadingItem = R.layout.loading_item;
    public static int nativeAd = R.layout.native_ad_2;
    public static int options = R.layout.options;
    public static int progressItem = R.layout.progress_item;
    public static int radioItem = R.layout.radio_item;
    public static int recyclerScreen = R.layout.recycler_screen;
    public static int settingsItem = R.layout.settings_item;
    public static int speakingInterval = R.layout.activity_speaking_intervals;
    public static int switchItem = R.layout.switch_item_2;
    public static int themeItem = R.layout.item_themes;
}
