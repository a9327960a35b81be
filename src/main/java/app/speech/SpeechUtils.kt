/*
 * Builds the language picker list from the saved locale preference and turns an hour and minute
 * into spoken words taken from per-language tables. The Context extension getLocales pairs each
 * supported locale with a display name and a flag drawable, and marks it selected when its code
 * equals the stored "localeString" preference. The top-level overload only forwards to that
 * extension. getSpokenTime maps a language number to an index into example.lang, then reads the
 * hour word, the minute word and the AM/PM word for the given Calendar. Neither function writes
 * any state.
 */
package app.speech

import android.content.Context
import com.callanix.speakingclock.watchapp.data.locale.Example
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.zeugmasolutions.localehelper.Locales
import model.SpotSettings
import java.util.Calendar

/**
 * An extension on Context compiles to a static method taking the Context as its first parameter,
 * so without a distinct JVM name this overload would clash with the extension below.
 */
@JvmName("getLocalesOverload")
fun getLocales(context: Context): List<SpotSettings> = context.getLocales()

fun Context.getLocales(): List<SpotSettings> {
    // Preference falls back to "en" when nothing is stored; matching is by exact string, so an
    // entry is marked selected only when the stored code is identical to its code, and a stored
    // code outside this list marks none.
    val localeString = AppPreferenceImpl(this).getString("localeString","en")
    val locale = Locales
    // Returns 18 entries in fixed display order; Hebrew is matched by "iw" and Indonesian by "in",
    // so storing "he" or "id" would select nothing.
    return arrayListOf(
        SpotSettings(locale.English, getString(com.callanix.speakingclock.watchapp.R.string.the_United_States), com.callanix.speakingclock.watchapp.R.drawable.flag_english, localeString == "en"),
        SpotSettings(locale.Arabic, getString(com.callanix.speakingclock.watchapp.R.string.Arabic), com.callanix.speakingclock.watchapp.R.drawable.flag_arabic, localeString == "ar"),
        SpotSettings(locale.French, getString(com.callanix.speakingclock.watchapp.R.string.French), com.callanix.speakingclock.watchapp.R.drawable.flag_french, localeString == "fr"),
        SpotSettings(locale.Spanish, getString(com.callanix.speakingclock.watchapp.R.string.Spanish), com.callanix.speakingclock.watchapp.R.drawable.flag_spanish, localeString == "es"),
        SpotSettings(locale.Indonesian, getString(com.callanix.speakingclock.watchapp.R.string.Bahasa), com.callanix.speakingclock.watchapp.R.drawable.flag_indonesian, localeString == "in"),
        SpotSettings(locale.Hindi, getString(com.callanix.speakingclock.watchapp.R.string.Hindi), com.callanix.speakingclock.watchapp.R.drawable.flag_hindi, localeString == "hi"),
        SpotSettings(locale.Portuguese, getString(com.callanix.speakingclock.watchapp.R.string.Portuguese), com.callanix.speakingclock.watchapp.R.drawable.flag_portuguese, localeString == "pt"),
        SpotSettings(locale.Russian, getString(com.callanix.speakingclock.watchapp.R.string.Russian), com.callanix.speakingclock.watchapp.R.drawable.flag_russian, localeString == "ru"),
        SpotSettings(locale.Turkish, getString(com.callanix.speakingclock.watchapp.R.string.Turkish), com.callanix.speakingclock.watchapp.R.drawable.flag_turkish, localeString == "tr"),
        SpotSettings(locale.Greek, getString(com.callanix.speakingclock.watchapp.R.string.Greek), com.callanix.speakingclock.watchapp.R.drawable.flag_greek, localeString == "el"),
        SpotSettings(locale.Hebrew, getString(com.callanix.speakingclock.watchapp.R.string.Hebrew), com.callanix.speakingclock.watchapp.R.drawable.flag_hebrew, localeString == "iw"),
        SpotSettings(locale.Japanese, getString(com.callanix.speakingclock.watchapp.R.string.Japanese), com.callanix.speakingclock.watchapp.R.drawable.flag_japanese, localeString == "ja"),
        SpotSettings(locale.German, getString(com.callanix.speakingclock.watchapp.R.string.German), com.callanix.speakingclock.watchapp.R.drawable.flag_german, localeString == "de"),
        SpotSettings(locale.Italian, getString(com.callanix.speakingclock.watchapp.R.string.Italian), com.callanix.speakingclock.watchapp.R.drawable.flag_italian, localeString == "it"),
        SpotSettings(locale.Thai, getString(com.callanix.speakingclock.watchapp.R.string.Thai), com.callanix.speakingclock.watchapp.R.drawable.flag_thai, localeString == "th"),
        SpotSettings(locale.Vietnamese, getString(com.callanix.speakingclock.watchapp.R.string.Vietnamese), com.callanix.speakingclock.watchapp.R.drawable.flag_vietnamese, localeString == "vi"),
        SpotSettings(locale.Urdu, getString(com.callanix.speakingclock.watchapp.R.string.Urdu), com.callanix.speakingclock.watchapp.R.drawable.flag_urdu, localeString == "ur"),
        SpotSettings(locale.Korean, getString(com.callanix.speakingclock.watchapp.R.string.Korean), com.callanix.speakingclock.watchapp.R.drawable.flag_korean, localeString == "ko"))
}
/**
 * Returns an empty string when langNumber is unknown, example is null or the mapped language is
 * missing; hour and minutes are used directly as table indices, and c only decides between the AM
 * and PM word.
 */
fun getSpokenTime(example: Example?,langNumber:String, c: Calendar, hour: Int, minutes: Int): String {
    var spokenText = ""

    val langToSelect: Int

    run {
        // The mapping is not the identity, for example "2" gives index 17 and "3" gives 2; since
        // run is inline, any value outside "0".."15" returns "" from getSpokenTime itself.
        langToSelect = when (langNumber) {
            "0" -> 0
            "1" -> 1
            "2" -> 17
            "3" -> 2
            "4" -> 5
            "5" -> 7
            "6" -> 4
            "7" -> 3
            "8" -> 16
            "9"-> 6
            "10"-> 10
            "11"-> 11
            "12"-> 15
            "13"-> 12
            "14"-> 13
            "15"-> 14
            else -> return ""
        }
        example?.let {
            // getOrNull turns a null table or an index past its end into null, which leaves
            // spokenText empty.
            it.lang?.getOrNull(langToSelect).let { lang ->
                if (lang != null) {

                    val amPm = if (c.get(Calendar.AM_PM) == Calendar.AM)
                        lang.am
                    else
                        lang.pm

                    // The message templates are read but not used in the spoken text.
                    lang.firstMessage.toString()
                    lang.secondMessage.toString()
                    // For hour 7 and minutes 5 this reads hours[7] and minutes[5]; an index out of
                    // range yields an empty word, yet both separating spaces remain in the result.
                    val hourText = lang.hours?.getOrNull(hour) ?: ""
                    val minuteText = lang.minutes?.getOrNull(minutes) ?: ""
                    spokenText = "$hourText $minuteText $amPm"
                }
            }
        } ?: run {
            // Reached only when example is null.
            spokenText = ""
        }
    }
    return spokenText
}
