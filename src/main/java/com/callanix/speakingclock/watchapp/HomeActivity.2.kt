package com.callanix.speakingclock.watchapp

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.category.Category
import com.callanix.speakingclock.watchapp.screenSaver.AppWidget
import com.callanix.speakingclock.watchapp.utils.AppWidgetHelper
import com.callanix.speakingclock.watchapp.utils.ClockSettings
import com.callanix.speakingclock.watchapp.wallpaper.CustomAnalogClock
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.callanix.speakingclock.watchapp.data.local.preference.AppPreference
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

open class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler, TextToSpeech.OnInitListener {
    companion object {
        /**
         * Kept in the companion, so one dialog reference is shared by every HomeActivity instance.
         */
        private var progressDialog: ProgressDialog? = null
    }

    lateinit var appPreference: AppPreference

    private var selectedTab = 0

    private var wallpaperManager: WallpaperManager? = null
    private var wallpaperInfo: WallpaperInfo? = null
    private var lockController: AppWidgetHelper? = null
    private var animation: Animation? = null
    private var clockSettings: ClockSettings? = null
    private var usersAppWidgets: List<AppWidget>? = null

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var stateFlag = false

    var filtercount = false
    var categoriesTemp: ArrayList<Category>? = null
    var setvalie = 0
    private var analyticsBundle: Bundle? = null
    private var analytics: FirebaseAnalytics? = null // firebase analytics object

    var categoriesSecond: ArrayList<Category>? = null

    private var binding: HomeBinding? = null
    private var launchIntent: Intent? = null
    private val audioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val descriptions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private var analogClock: CustomAnalogClock? = null

    private var clickCount = 0

    private var textToSpeech: TextToSpeech? = null

    private var dialog: Dialog? = null

    /**
     * Each click passes this activity and the clicked view to onIntervalSelected.
     */
    private val clickListener = View.OnClickListener { view -> onIntervalSelected(this, view) }

    /**
     * Has 14 entries, as colorResIds does; only index 4 is set.
     */
    private val highlightFlags = intArrayOf(0,0,0,0,1,0,0,0,0,0,0,0,0,0)

    /**
     * Cycles through five colours by position: index 5 repeats index 0, and so on.
     */
    private var colorResIds = intArrayOf(
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color, R.color.d5Color,
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color, R.color.d5Color,
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color
    )

    private var imageResIds = intArrayOf(
        R.drawable.showmian_clock_12,
        R.drawable.showmain_clock_13, R.drawable.showmain_shclock_14,
        R.drawable.showmain_shclock_14
    )

    private var categoryNames = arrayOf(
        "Bird", "Baby", "Baloon", "Beach", "ButterFly", "Cartoon", "Church", "City", "Dogs", "Ducks",
        "Fish", "Garden", "Gurdwara", "Handcraft", "Pink"
    )


    /**
     * A null input is parsed as an empty string, which fails, so null, malformed JSON and a
     * missing "message" key all return "No data".
     */
    private fun parseMessage(jsonString: String?): String {
        try {
            return JSONObject(jsonString.orEmpty()).getString("message")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return "No data"
    }

    /**
     * A JSONException partway through keeps the categories already added, so the result may be
     * partial; a missing "dir" array gives an empty list.
     */
    private fun parseCategories(jsonStr: String): ArrayList<Category> {
        val categories = ArrayList<Category>()
        try {
            Log.e("response", "" + jsonStr)
            val jo =
                JSONObject(jsonStr)
            val bitarray = jo.getJSONArray("dir")

            Log.e("bitarray", "" + bitarray.toString())
            for (i in 0 until bitarray.length()) {
                val category = Category()
                val data = bitarray.getJSONObject(i).getString("file")
                Log.e("data", "" + data)
                category.setUrl("http://203.0.113.10/Speaking_Clock_dat/Wallpaper_data/catagoy/$data")
                // Names are matched to entries by position, so "dir" must have no more entries
                // than categoryNames (15); a larger index throws an exception that this catch does
                // not handle.
                category.setName(categoryNames[i])
                categories.add(category)
            }
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        return categories
    }
    private val categoryRequestCode = 1

    private var autoPlay = true
    private var counterValue = 0


    // Maps an interval key to its length in milliseconds; unknown or null keys fall back to one minute.
    private fun getIntervalMillis(interval: String?): Long {
        // Keys are matched exactly, so any other spelling falls to the one-minute default.
        // Example: 30 × 60 × 1000 = 1800000.
        return when (interval) {
            "INTERVAL_THIRTY" -> 1800000
            "INTERVAL_FIFTEEEN" -> 900000
            "INTERVAL_ONE_HOUR" -> 3600000
            "INTERVAL_TWO_HOUR" -> clockSettings?.twoHourMillis ?: 0L
            "INTERVAL_THREE_HOUR" -> clockSettings?.threeHourMillis ?: 0L
            "INTERVAL_FOUR_HOUR" -> clockSettings?.fourHourMillis ?: 0L
            "INTERVAL_FIVE_HOUR" -> clockSettings?.fiveHourMillis ?: 0L
            "INTERVAL_SIX_HOUR" -> clockSettings?.sixHourMillis ?: 0L
            "INTERVAL_SEVEN_HOUR" -> clockSettings?.sevenHourMillis ?: 0L
            "INTERVAL_EIGHT_HOUR" -> clockSettings?.eightHourMillis ?: 0L
            "INTERVAL_NINE_HOUR" -> clockSettings?.nineHourMillis ?: 0L
            "INTERVAL_TEN_HOUR" -> clockSettings?.tenHourMillis ?: 0L
            "INTERVAL_ELEVEN_HOUR" -> clockSettings?.elevenHourMillis ?: 0L
            "INTERVAL_TWELVE_HOUR" -> 43200000
            "INTERVAL_TWENTYFOUR_HOUR" -> 86400000
            else -> 60000
        }
    }
}
