package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Intent;
import android.provider.Settings;

import app.di.ResourceIds;
import clock.ApiClient;
import com.callanix.speakingclock.watchapp.ui.clocks_online.CustomRepository;
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesNames;
import com.callanix.speakingclock.watchapp.utils.ExtensionKt;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

/**
 * Base of the app's activities: their preferences, theme image, saved locale and online clock list.
 */
public abstract class BaseActivity extends Hilt_BaseActivity {
    private AppPreference preferences;

    public AppPreference getPreferences() {
        if (preferences == null) {
            preferences = new AppPreferenceImpl(this);
        }
        return preferences;
    }

    public AppPreference getAppPreferences() {
        return getPreferences();
    }

    // The image resource of the theme saved in preferences; yellow when none or unknown.
    public int getThemeColorRes() {
        String theme = getPreferences().getString("pref_selected_app_theme", ThemesNames.YELLOW.getLabel());
        if (ThemesNames.TEAL.getLabel().equals(theme)) return ResourceIds.tealTheme;
        if (ThemesNames.GREEN.getLabel().equals(theme)) return ResourceIds.greenTheme;
        if (ThemesNames.PINK.getLabel().equals(theme)) return ResourceIds.pinkTheme;
        return ResourceIds.yellowTheme;
    }

    // Applies the language saved as "localeString" ("en" when none).
    public void applyLocale() {
        ExtensionKt.setLocale(this, getPreferences().getString("localeString", "en"));
    }

    // Starts loading the online clock list; the result arrives in CustomRepository's live data.
    public void fetchOnlineClocks() {
        retrofit2.Call call = ApiClient.INSTANCE.getService().fetchClocks(ApiClient.INSTANCE.getClocksJsonPath());
        if (call != null) call.enqueue(new CustomRepository.StickerCallback());
    }

    // Location is off: opens the system location settings.
    public void showLocationDialog() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
