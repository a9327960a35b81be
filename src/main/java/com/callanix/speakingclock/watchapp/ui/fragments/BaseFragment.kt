/*
 * Base for the app's fragments: on creation it builds AppPreference from the host activity and
 * applies the saved locale, defaulting to "en". Subclasses read preferences and themeColor after
 * calling super.onCreate. Any exception during setup is printed and swallowed, which can leave
 * preferences null.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesNames
import com.callanix.speakingclock.watchapp.utils.createLocaleConfiguration
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.setLocale
import dagger.hilt.android.AndroidEntryPoint
import app.di.ResourceIds

@AndroidEntryPoint(Fragment::class)
open class BaseFragment :
    Hilt_BaseFragment() {

    /**
     * Readable by subclasses but set only here; null until onCreate runs with an attached
     * activity.
     */
    var preferences: AppPreference? = null
        private set

    /**
     * Renamed on the JVM so it does not clash with the property's own getPreferences getter; both
     * return the same value.
     */
    @JvmName("getPreferencesOrNull")
    fun getPreferences(): AppPreference? = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Initialize preferences
            activity?.let {
                preferences = AppPreferenceImpl(it)
                // preferences was assigned on the line above, so the !! cannot fail here.
                setLocale(it, preferences!!.getString("localeString", "en"))
                createLocaleConfiguration(it, preferences?.getString("localeString", "en"))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Computed on every read, so it reflects a theme saved after the fragment was created.
     */
    @get:JvmName("themeColorValue")
    val themeColor: Int get() = getThemeColor()

    // Function to get the image resource of the theme saved in preferences
    fun getThemeColor(): Int {
        // Get the saved theme name or use the default yellow
        return when (preferences?.getString("pref_selected_app_theme", ThemesNames.YELLOW.label)
            ?: ThemesNames.YELLOW.label) {
            // A null preferences object, a missing key or an unknown name all end at the yellow
            // theme.
            ThemesNames.TEAL.label -> ResourceIds.tealTheme
            ThemesNames.GREEN.label -> ResourceIds.greenTheme
            ThemesNames.PINK.label -> ResourceIds.pinkTheme
            ThemesNames.YELLOW.label -> ResourceIds.yellowTheme
            else -> ResourceIds.yellowTheme
        }
    }


}
