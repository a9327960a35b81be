/*
 * Applies the user's saved colour theme, and a status bar colour taken from that theme, to an
 * activity.
 */
package theme

import android.app.Activity
import android.view.WindowManager
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesNames
import com.callanix.speakingclock.watchapp.utils.extenstions.getColorFromAttr
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference

abstract class ThemeHelper {

    companion object ThemeApplier {
        fun applyTheme(activity: Activity, preferences: AppPreference?) {
            // A null preferences object or a missing key both fall back to the yellow theme's
            // label.
            val selectedTheme =
                preferences?.getString("pref_selected_app_theme", ThemesNames.YELLOW.label)
                    ?: ThemesNames.YELLOW.label
            // Unknown stored labels also map to CustomYellow, so the result is always one of four
            // styles.
            val selectedThemeRes = when (selectedTheme) {
                ThemesNames.YELLOW.label -> R.style.CustomYellow
                ThemesNames.TEAL.label -> R.style.CustomTeam
                ThemesNames.GREEN.label -> R.style.CustomGreen
                ThemesNames.PINK.label -> R.style.CustomPink
                else -> R.style.CustomYellow
            }

            activity.apply {
                // setTheme affects only views created afterwards, so callers need this before
                // setContentView.
                setTheme(selectedThemeRes)
                window.apply {
                    // statusBarColor is drawn only with this flag set, and colorPrimaryDark is
                    // read after setTheme so the lookup sees the chosen style.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = getColorFromAttr(android.R.attr.colorPrimaryDark)
                }
            }
        }
    }
}
