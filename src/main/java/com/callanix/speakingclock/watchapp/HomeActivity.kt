/*
 * Drives the speaking clock's home screen. It binds the layout and sends nearly every button to
 * one onClick dispatcher. It owns a TextToSpeech engine that says the current hour and minute once
 * a clock-face animation ends. It also keeps a repeating AlarmManager broadcast to
 * TextToSpeechReceiver in step with the stored auto-announce setting. Feature taps pass through a
 * Dexter permission request, whose result PermissionListener routes by request code, and then
 * through an interstitial-ad helper; that helper opens the target when the ad is dismissed, or at
 * once when no ad is loaded or the user is ad-free. Every scheduling and cancelling call builds
 * the broadcast PendingIntent with request code 1200 and FLAG_IMMUTABLE, so cancelAlarm matches
 * alarms set in onCreate, onResume and onWidgetToggled.
 */
package com.callanix.speakingclock.watchapp

import com.callanix.speakingclock.watchapp.utils.extensions.showSettingsDialog
import com.callanix.speakingclock.watchapp.utils.extensions.showToast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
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
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.Toast
import com.callanix.speakingclock.watchapp.activities.AddAlarmActivity
import com.callanix.speakingclock.watchapp.activities.DigitalClockSetting
import com.callanix.speakingclock.watchapp.activities.SetWallPaperShowActivity
import com.callanix.speakingclock.watchapp.alarm.ui.AlarmActivity
import com.callanix.speakingclock.watchapp.antiTheft.AntiTheftActivity
import com.callanix.speakingclock.watchapp.clockWallpaper.SetClockActivity
import com.callanix.speakingclock.watchapp.lock_screen.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.speaking.SpeakingClockActivity
import com.callanix.speakingclock.watchapp.utils.common.showToast
import com.callanix.speakingclock.watchapp.weather.LocationActivity
import com.callanix.speakingclock.watchapp.widget.TextToSpeechReceiver
import com.karumi.dexter.listener.DexterError
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.dialogs.CustomDialog
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverConfig
import com.callanix.speakingclock.watchapp.weather.WeatherSettingsActivity
import com.callanix.speakingclock.watchapp.weather.util.LanguageRepository
import com.google.android.gms.ads.FullScreenContentCallback
import com.karumi.dexter.Dexter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import android.annotation.SuppressLint
import android.os.AsyncTask
import androidx.recyclerview.widget.LinearLayoutManager
import com.callanix.speakingclock.watchapp.category.CategoryAdapter
import com.callanix.speakingclock.watchapp.category.HttpRequest
import com.callanix.speakingclock.watchapp.category.JsonWallPaperActivity
import com.callanix.speakingclock.watchapp.w0.ExitDialog
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.callanix.speakingclock.watchapp.clockWallpaper.ClockWallpaperAdapter
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverAdapter
import com.callanix.speakingclock.watchapp.data.local.prefs.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.AppPreferenceHelper
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.callanix.speakingclock.watchapp.activities.CaptureActivity
import com.callanix.speakingclock.watchapp.language.LanguageTranslationActivity
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverService
import com.callanix.speakingclock.watchapp.utils.helpers.showPermissionSettingsDialog
import com.callanix.speakingclock.watchapp.utils.helpers.showToast
import com.karumi.dexter.listener.PermissionRequestErrorListener
import java.io.IOException

/**
 * Implements View.OnClickListener so one onClick can serve every wired view, ActionHandler so the
 * wallpaper adapters can call OnClickWallpaper back, and TextToSpeech.OnInitListener so onInit can
 * configure the engine once it is ready. The class is open, so subclasses can extend the screen.
 */
open class HomeActivity : BaseActivity(), View.OnClickListener , ActionHandler,
    TextToSpeech.OnInitListener {
    /**
     * Receives Dexter's answer for one permission request and decides what happens next from the
     * request code it was built with. Codes 5 and 7 go through an interstitial ad before their
     * section opens; any other code goes straight to handleGrantedPermission.
     */
    class PermissionListener(
        private val requestCode: Int,
        private val activity: HomeActivity
    ) : MultiplePermissionsListener {
        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            // Continuing without showing a rationale of our own lets the system permission dialog
            // appear directly, even after an earlier denial.
            token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            // A missing report is ignored silently: no toast, no navigation.
            if (report == null) return
            if (report.areAllPermissionsGranted()) {
                // Worked route: the speaking-clock button requests RECORD_AUDIO with code 5, so a
                // full grant lands in the first branch and showAdThenRetryQ either shows the
                // speak-clock ad and opens section 5 on dismissal, or opens it immediately.
                when (requestCode) {
                    5 -> {
                        val adId = activity.resources.getString(R.string.Interstitial_speak_clock_button)
                        activity.showAdThenRetryQ(adId, 5)                    }

                    // Code 7 comes from the weather button with the two location permissions; it
                    // uses a different ad unit and the showAdThenRetryP helper, which also opens
                    // section 7 with or without an ad.
                    7 -> {
                        val adId = activity.resources.getString(R.string.interstitial_weather)
                        activity.showAdThenRetryP(adId, 7)
                    }

                    else -> activity.handleGrantedPermission(requestCode)
                }
            } else if (report.isAnyPermissionPermanentlyDenied) {
                // A permanently denied permission can no longer be requested through the system
                // dialog, so the user is sent to a dialog that leads to the app settings; the
                // message passed is empty.
                activity.showSettingsDialog("")
            } else {
                // A plain denial only shows a toast; tapping the same button again starts a new
                // request.
                activity.showToast("Required Permissions not granted")
            }
        }
    }

    /**
     * State here is shared by every HomeActivity instance, so at most one progress dialog exists
     * at a time across all of them.
     */
    companion object {
        /**
         * Created lazily by showProgress and cleared by dismissProgress; it stays null whenever no
         * loading dialog is tracked.
         */
        var progressDialog: ProgressDialog? = null

        private fun alwaysEnabled(): Boolean {
            return true
        }

        /**
         * Stores the switch state under "check", the key that onCreate and onResume read into
         * autoPlay to decide whether to schedule or cancel the repeating announcement.
         */
        private fun onCheckChanged(activity: HomeActivity, button: CompoundButton, checked: Boolean) {
            val prefs = activity.getAppPreference()
            prefs.putBoolean("check", checked)
        }

        private fun onCustomDialogClick(activity: HomeActivity, view: View) {
            activity.showCustomDialog()
        }

        /**
         * Turning the toggle on works only when the flag stored under clockSettings.key is true.
         * In that case it shows the options, reads the stored interval name, computes the first
         * trigger and the repeat length, and replaces the repeating broadcast. Turning it off
         * cancels the alarm and hides the options, but only when the flag is set; with the flag
         * unset, unchecking does nothing.
         */
        private fun onWidgetToggled(activity: HomeActivity, button: CompoundButton, checked: Boolean) {
            val prefs = activity.getAppPreference()
            // A null clockSettings gives an empty key here, and the same empty-string fallback
            // applies to the interval keys below.
            val key = activity.clockSettings?.key.orEmpty()
            val isSet = prefs.getBoolean(key)

            if (checked) {
                if (isSet) {
                    activity.binding?.content?.clockOptions?.optionsLayout?.visibility = View.VISIBLE

                    val settingsPrefs = activity.getAppPreference()
                    val clockSettings = activity.clockSettings
                    val primaryKey = clockSettings?.primary.orEmpty()
                    val secondaryKey = clockSettings?.secondary.orEmpty()
                    // primaryValue is an interval name such as "INTERVAL_THIRTY"; the secondary
                    // key string is passed as the default, so it is what computeAlarmTime and
                    // getIntervalMillis receive when nothing is stored.
                    val primaryValue = settingsPrefs.getString(primaryKey, secondaryKey)

                    // Worked example: at 10:20 with "INTERVAL_THIRTY", computeAlarmTime gives
                    // 10:30 today and getIntervalMillis gives 1,800,000 ms, so the broadcast fires
                    // at 10:30, 11:00, 11:30 and so on.
                    val calculatedTime = activity.computeAlarmTime(primaryValue)
                    val alarmInterval = activity.getIntervalMillis(primaryValue)

                    val alarmManager = (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    val alarmIntent = Intent(activity.applicationContext, TextToSpeechReceiver::class.java)

                    // Cancelling first, with the same receiver and request code 1200, clears any
                    // earlier schedule so only the one set below remains.
                    activity.cancelAlarm(activity, alarmIntent)

                    // RTC_WAKEUP counts the trigger in wall-clock time and wakes the device.
                    // computeAlarmTime returns 0 for an unknown interval, and AlarmManager fires
                    // an alarm whose trigger time is already past right away.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calculatedTime,
                        alarmInterval,
                        PendingIntent.getBroadcast(activity, 1200, alarmIntent, PendingIntent.FLAG_IMMUTABLE),
                    )
                } else {
                    // The toggle is reset so the switch does not stay on while nothing has been
                    // scheduled.
                    Toast.makeText(activity, "First Set Your Widget", Toast.LENGTH_SHORT).show()
                    activity.binding?.content?.clockOptions?.toggle?.isChecked = false
                }
            } else if (isSet) {
                // The receiver and request code must match the scheduling call above for this
                // cancel to find the alarm.
                val alarmIntent = Intent(activity.applicationContext, TextToSpeechReceiver::class.java)
                activity.cancelAlarm(activity, alarmIntent)
                activity.binding?.content?.clockOptions?.optionsLayout?.visibility = View.GONE
            }
        }

        /**
         * Logs a select_content event with fixed id "8", then calls openScreen(3), which needs an
         * internet connection and may show the weather-setting interstitial before
         * LocationActivity opens.
         */
        private fun onPredictionClick(activity: HomeActivity, view: View) {
            activity.analyticsBundle?.putString("item_id", "8")
            activity.analyticsBundle?.putString("item_name", "predication")
            activity.analyticsBundle?.putString("content_type", "predication_8")
            activity.analytics?.logEvent("select_content", activity.analyticsBundle)
            activity.openScreen(3)
        }

        /**
         * Shows the DexterError enum constant's name as the toast text.
         */
        private fun showDexterError(activity: HomeActivity, error: DexterError) {
            activity.showToast(error.name)
        }

        /**
         * The reference is always cleared, and a dialog that is still showing is dismissed first.
         */
        fun dismissProgress() {
            try {
                val dialog = progressDialog
                // The shared reference is cleared before dismiss is tried, so even if dismiss
                // throws (for example because the window is already gone) the next showProgress
                // builds a fresh dialog.
                progressDialog = null
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reuses the tracked dialog if there is one and creates it only when none exists;
         * ProgressDialog.show already displays the new dialog. The cancelable flag is applied only
         * at creation, so a later call with a different flag does not change an existing dialog.
         * Any exception, such as a null or finishing context, is printed and swallowed.
         */
        fun showProgress(context: Context?, title: String?, message: String?, cancelable: Boolean) {
            try {
                if (progressDialog == null) {
                    progressDialog = (
                        ProgressDialog.show(
                            context,
                            title,
                            message
                        )
                    )
                    progressDialog?.setCancelable(cancelable)
                }
                // The reference cannot be null here: if ProgressDialog.show threw, control has
                // already jumped to the catch block.
                if (!progressDialog!!.isShowing) {
                    progressDialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Assigned in onCreate. restoreSettingsUi, onInit, OnClickWallpaper, onResume and the options
     * menu read it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreference

    /**
     * Index of the current analog face in the cycle that nextClockStyle walks, kept between 0 and
     * 7.
     */
    private var selectedTab = 0

    private var wallpaperManager: WallpaperManager? = null

    private var wallpaperInfo: WallpaperInfo? = null

    /**
     * Created in onCreate; it holds the lock-screen and screen-saver enabled flags that
     * checkLockService and the options menu read and clear.
     */
    private var lockController: AppWidgetHelper? = null

    private var animation: Animation? = null

    /**
     * Supplies the preference key names and the per-hour interval lengths. It is null until
     * onCreate, and readers fall back to an empty string or 0 while it is null.
     */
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

    /**
     * The single permission requested with code 5 for the speaking-clock feature.
     */
    private val audioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Fine and coarse location together, as asked for by the weather feature.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Camera and storage permissions, requested with code 8 for anti-theft and from the Remove_aPP
     * menu item before CaptureActivity opens.
     */
    private val descriptions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Found by the R.id.clock_test id; the applyStyle functions swap its dial and hand images.
     */
    private var analogClock: CustomAnalogClock? = null

    private var clickCount = 0

    private var textToSpeech: TextToSpeech? = null

    /**
     * The rate-me dialog built by showRateDialog; onStop dismisses it if one was created.
     */
    private var dialog: Dialog? = null

    /**
     * Routes clicks on the interval checkboxes to onIntervalSelected. checkBoxClickListener,
     * declared further down, copies this value when the object is built, which works because
     * property initializers run in declaration order and this one comes first.
     */
    private val clickListener = View.OnClickListener { view -> onIntervalSelected(this, view) }

    /**
     * Parallel to colorResIds by index: onCreate reads highlightFlags[i] for every index of
     * colorResIds, so both arrays must keep the same length, 14. Only the entry at index 4 is 1.
     */
    private val highlightFlags = intArrayOf(0,0,0,0,1,0,0,0,0,0,0,0,0,0)

    /**
     * Fourteen colour resources that repeat the five d-colours in order, one per screen-saver item
     * built in onCreate.
     */
    private var colorResIds = intArrayOf(
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color, R.color.d5Color,
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color, R.color.d5Color,
        R.color.d1Color, R.color.d2Color, R.color.d3Color, R.color.d4Color
    )

    /**
     * Image list handed to ScreenSaverAdapter together with the colour configs.
     */
    private var imageResIds = intArrayOf(
        R.drawable.showmian_clock_12,
        R.drawable.showmain_clock_13, R.drawable.showmain_shclock_14,
        R.drawable.showmain_shclock_14
    )

    /**
     * Order matters here: entry i becomes the display name of the i-th "dir" item that
     * parseCategories reads, so reordering this array relabels the categories.
     */
    private var categoryNames = arrayOf(
        "Bird", "Baby", "Baloon", "Beach", "ButterFly", "Cartoon", "Church", "City", "Dogs", "Ducks",
        "Fish", "Garden", "Gurdwara", "Handcraft", "Pink"
    )

    /**
     * Returns the "message" field of the server reply. Any JSONException, whether from malformed
     * JSON, a null input turned into an empty string, or a missing key, gives "No data" instead.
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
     * Builds one Category per "dir" entry, pairing the entry's "file" name appended to the base
     * path with the name at the same position. A JSONException anywhere stops the loop and returns
     * the entries built so far, so malformed input yields an empty list rather than an error. For
     * example, {"dir":[{"file":"a.jpg"}]} yields one category named "Bird" whose URL ends in
     * a.jpg.
     */
    private fun parseCategories(jsonStr: String): ArrayList<Category> {
        val categories = ArrayList<Category>()
        try {
            Log.e("response", "" + jsonStr)
            val jo =
                JSONObject(jsonStr)
            val bitarray = jo.getJSONArray("dir")

            Log.e("bitarray", "" + bitarray.toString())
            for (i in 0 until minOf(bitarray.length(), categoryNames.size)) {
                val category = Category()
                // A missing "file" key throws here and ends parsing, keeping only the earlier
                // entries.
                val data = bitarray.getJSONObject(i).getString("file")
                Log.e("data", "" + data)
                category.setUrl("http://203.0.113.10/Speaking_Clock_dat/Wallpaper_data/catagoy/$data")
                // Names are matched to entries by position, so only as many "dir" entries as
                // categoryNames holds (15) are read.
                category.setName(categoryNames[i])
                categories.add(category)
            }
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        return categories
    }

    /**
     * Tag passed from fetchCategories into onCategoriesLoaded; results carrying any other code are
     * ignored there.
     */
    private val categoryRequestCode = 1

    /**
     * Mirrors the "check" preference. onCreate and onResume reload it before deciding whether to
     * schedule or cancel the announcement alarm.
     */
    private var autoPlay = true

    /**
     * Snapshot of the stored "counterValue" taken in onResume, where the value 10 triggers the
     * custom dialog.
     */
    private var counterValue = 0

    // Maps an interval key to its length in milliseconds; unknown or null keys fall back to one minute.
    private fun getIntervalMillis(interval: String?): Long {
        // The key strings, including the "INTERVAL_FIFTEEEN" spelling, must match those in
        // computeAlarmTime and restoreSettingsUi exactly, or a stored interval falls to the
        // one-minute default. The two- to eleven-hour lengths come from clockSettings and are 0
        // while it is null. Example: "INTERVAL_ONE_HOUR" gives 3,600,000 ms.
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

    var clickCount =0

    // Saves the chosen interval and leaves only its checkbox checked.
    private fun onIntervalSelected(activity: HomeActivity, view: View) {
        with(activity) {
            // Each branch first stores that choice's value under clockSettings.intervalKey, then
            // sets all fifteen checkboxes so that only the tapped one is checked, making them
            // behave like a radio group. A view id that matches no branch changes nothing. This
            // method only saves the choice and updates the UI; it does not touch AlarmManager.
            when (view.id) {
                // To add an interval option, add a branch of this shape and add an unchecked line
                // for the new box to every existing branch, or the old boxes will stay checked
                // beside it.
                R.id.interval1Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval1Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                // Same pattern with the two-hour value stored and interval2Hr left checked.
                R.id.interval2Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval2Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval3Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval3Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval4Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval4Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval5Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval5Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval6Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval6Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval7Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval7Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval8Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval8Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval9Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval9Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval10Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval10Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval11Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval11Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval12Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval12Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval24Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval24Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = true

                }
                // The minute-based choices come last in the when, but each branch covers all
                // fifteen boxes, so branch order has no effect.
                R.id.intervalFifteen -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.intervalFifteen ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = true
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false

                }
                R.id.intervalThirty -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.intervalThirty ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = true
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
            }
        }
    }

    private var selectedIndex = 0

    private var featureFlag = false

    private var statusFlag = false

    private val requestCode: Int = 0

    private var analytics: FirebaseAnalytics? = null

    /**
     * Keeps LockScreenServiceNew in line with the lock-screen setting. It starts the service and
     * records "lockRunning" as true when the lock is enabled. Otherwise it stops the service, but
     * only if the stored flag says it was started, and then clears the flag. The early return
     * means a call that arrives after the activity is destroyed starts and stops nothing.
     */
    private fun checkLockService(activity: HomeActivity) {
        if (activity.isDestroyed) return
        // lockController is created in onCreate, so this assertion holds for any call made after
        // onCreate.
        if (activity.lockController!!.isLockEnabled()) {
            val apiLevel = Build.VERSION.SDK_INT
            Log.d("apiLevel", "V->  $apiLevel")
            // O_MR1 is API 27. Below it the service is started as a plain background service, and
            // from API 27 on it is started as a foreground service.
            if (apiLevel >= Build.VERSION_CODES.O_MR1) {
                activity.startForegroundService(Intent(activity, LockScreenServiceNew::class.java))
            } else {
                activity.startService(Intent(activity, LockScreenServiceNew::class.java))
            }
            // This flag is the only record the else branch uses to decide whether stopService is
            // needed.
            activity.getAppPreference().putBoolean("lockRunning", true)
        } else {
            if (activity.getAppPreference().getBoolean("lockRunning")) {
                activity.stopService(Intent(activity, LockScreenServiceNew::class.java))
            }
            activity.getAppPreference().putBoolean("lockRunning", false)
        }
    }

    /**
     * Maps a position number to a destination. Positions 1 and 3 hand off to
     * showInterstitialThenNavigate and return. Position 7 needs internet and opens
     * LocationActivity. Positions 2, 4, 5, 6 and 8 build an intent directly. Any other number
     * leaves the intent null, so nothing starts.
     */
    private fun openScreen(position: Int) {
        var intent: Intent? = null
        when (position) {
            // With check 1, showInterstitialThenNavigate opens WeatherSettingsActivity directly
            // without showing an ad.
            1 -> {
                val adUnitId = getResources().getString(com.callanix.speakingclock.watchapp.R.string.Interstitial_live_weather_setting)
                showInterstitialThenNavigate(adUnitId, 1)
                return
            }
            2 -> intent = Intent(this, SetClockActivity::class.java).putExtra("clock_value", 1)
            // With check 3 the weather interstitial may be shown first, and LocationActivity opens
            // after it is dismissed; without a connection only a toast appears.
            3 -> {
                if (isInternetAvailable()) {
                    val adUnitId = getResources().getString(R.string.Interstitial_live_weather_setting)
                    showInterstitialThenNavigate(adUnitId, 3)
                } else {
                    Toast.makeText(this, "Please turn On the internet Connection", Toast.LENGTH_SHORT).show()
                }
                return
            }
            4 -> intent = Intent(this, AddAlarmActivity::class.java)
            5 -> intent = Intent(this, SpeakingClockActivity::class.java)
            6 -> intent = Intent(this, AlarmActivity::class.java)
            7 -> {
                if (isInternetAvailable()) {
                    intent = Intent(this, LocationActivity::class.java)
                } else {
                    Toast.makeText(this, "Please turn On the internet Connection", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // The false "capture" extra is passed to AntiTheftActivity with the request.
            8 -> intent = Intent(this, AntiTheftActivity::class.java).putExtra("capture", false)
        }

        intent?.let { startActivity(it) }
    }

    // Cycles the analog clock through its faces, wrapping back to the first after the seventh.
    private fun nextClockStyle() {
        // Trace: starting at 0, taps give 1 style8, 2 style9, 3 style10, 4 style2, 5 style7, 6
        // style3 and 7 style4. The next tap resets to 0 and applies style7, the same face as step
        // 5. selectedTab is increased before the when, so the case values are the new index.
        if (selectedTab == 7) {
            selectedTab = 0
            applyStyle7()
        } else {
            selectedTab++
            when (selectedTab) {
                1 -> applyStyle8()
                2 -> applyStyle9()
                3 -> applyStyle10()
                4 -> applyStyle2()
                5 -> applyStyle7()
                6 -> applyStyle3()
                7 -> applyStyle4()
                8 -> applyBlackDial()
                else -> {}
            }
        }
    }

    /**
     * Each applyStyle function passes a dial, hour, minute and second drawable, then 0 and two
     * false flags, to setFaceImages, and then turns on auto-update so the hands keep moving with
     * the time.
     */
    private fun applyStyle9() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_9,
            R.drawable.needle_hr_9,
            R.drawable.needle_mint_9,
            R.drawable.needle_sec_9,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    /**
     * The black dial is paired with the brown hand set; the other faces use hands numbered like
     * their dial, except style7.
     */
    private fun applyBlackDial() {
        analogClock?.setFaceImages(
            this,
            R.drawable.black_dial,
            R.drawable.brown_houre,
            R.drawable.brown_minute,
            R.drawable.brown_second,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    private fun applyStyle4() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_4,
            R.drawable.needle_hr_4,
            R.drawable.needle_mint_4,
            R.drawable.needle_sec_4,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    private fun applyStyle10() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_10,
            R.drawable.needle_hr_10,
            R.drawable.needle_mint_10,
            R.drawable.needle_sec_10,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    private fun applyStyle2() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_2,
            R.drawable.needle_hr_2,
            R.drawable.needle_mint_2,
            R.drawable.needle_sec_2,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    private fun applyStyle8() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_8,
            R.drawable.needle_hr_8,
            R.drawable.needle_mint_8,
            R.drawable.needle_sec_8,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    private fun applyStyle3() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_3,
            R.drawable.needle_hr_3,
            R.drawable.needle_mint_3,
            R.drawable.needle_sec_3,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    /**
     * The clock_7 dial is paired with hand set 1 rather than a set numbered 7.
     */
    private fun applyStyle7() {
        analogClock?.setFaceImages(
            this,
            R.drawable.clock_7,
            R.drawable.needle_hr_1,
            R.drawable.needle_mint_1,
            R.drawable.needle_sec_1,
            0,
            false,
            false,
        )
        analogClock?.setAutoUpdate(true)
    }

    /**
     * Position 1 writes the same value into all five clock-part index keys and opens the wallpaper
     * preview. Position 2 opens the same preview marked as a screen saver without saving anything.
     * Position 3 saves key to value and opens the digital clock settings. Other positions do
     * nothing.
     */
    private fun openSettingScreen(key: String, value: Int, position: Int) {
        when (position) {
            1 -> {
                this.getAppPreference().putInt("setClockBgIndex", value)
                this.getAppPreference().putInt("setHourNeedleIndex", value)
                this.getAppPreference().putInt("setMinNeedleIndex", value)
                this.getAppPreference().putInt("setSecNeedleIndex", value)
                this.getAppPreference().putInt("setWallpaperIndex", value)
                startActivity(Intent(this, SetWallPaperShowActivity::class.java).putExtra(key, value))
            }
            2 -> startActivity(
                Intent(this, SetWallPaperShowActivity::class.java)
                    .putExtra(key, value)
                    .putExtra("screen_saver_action", "Screen saver"),
            )
            3 -> {
                this.getAppPreference().putInt(key, value)
                Log.d("wotking", "$key  && $value")
                val intent = Intent(this, DigitalClockSetting::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Marks "bolean" true as soon as the dialog is built, then shows a rating dialog that cannot
     * be dismissed by tapping outside or pressing Back. Ratings of 1 to 3 thank the user and set
     * IS_RATED. Ratings above 3 open the app's store page and set IS_RATED. Both buttons only
     * close the dialog and leave IS_RATED unchanged.
     */
    private fun showRateDialog() {
        this.getAppPreference().putBoolean("bolean", true)
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_rate_me_dialog)

        val ratingBar = dialog?.findViewById<RatingBar>(R.id.ratingBar)
        val closeButton = dialog?.findViewById<Button>(R.id.dialogOkBtn)

        ratingBar?.setOnRatingBarChangeListener { ratingBarChanged, rating, _ ->
            val ratingCount = ratingBar.rating
            if (ratingCount > 0f) {
                if (ratingCount <= 3f) {
                    Toast.makeText(this@HomeActivity, "Thank you", Toast.LENGTH_SHORT).show()
                    this@HomeActivity.getAppPreference().putBoolean("IS_RATED", true)
                    dialog?.dismiss()
                } else {
                    // The market scheme is handled by an installed store app. The flags open the
                    // page in its own task and leave no history entry.
                    val uri = Uri.parse("market://details?id=" + applicationContext.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
                    )
                    try {
                        startActivity(goToMarket)
                        this@HomeActivity.getAppPreference().putBoolean("IS_RATED", true)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.packageName)))
                        this@HomeActivity.getAppPreference().putBoolean("IS_RATED", true)
                    }
                    dialog?.dismiss()
                }
            } else {
                Toast.makeText(this@HomeActivity, "Please Select Any Star", Toast.LENGTH_SHORT).show()
            }
        }

        closeButton?.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.findViewById<Button>(R.id.dialogCancelBtn)?.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.show()
    }

    private var speakAnimation: Animation? = null

    private var hasStarted = false

    private var screenSaverList: List<ScreenSaverConfig>? = null

    private var categoryList: ArrayList<Category>? = null

    private var selectedCategoryList: ArrayList<Category>? = null

    private var mBundle: Bundle? = null

    private var counter = 0

    private val defaultIndex: Int = 0

    private var isRestarted = false

    private var mColorArrays: IntArray? = null

    private var mImageList: IntArray? = null

    private var titles: Array<String>? = null

    /**
     * check 1 skips the ad and opens WeatherSettingsActivity. For any other value, a loaded
     * weather ad is shown unless the user is ad-free, and LocationActivity opens on dismissal.
     * When no ad is loaded or the user is ad-free, LocationActivity opens at once. status is the
     * ad unit id used for the reload.
     */
    private fun showInterstitialThenNavigate(status:String,check:Int) {
        Log.d("mInterstitialAd", "Again: " )
        if (check==1){
            startActivity(Intent(this,WeatherSettingsActivity::class.java))
        }
    else {
            if (weatherInterstitialAd != null) {
                if (!isAdFree) {

                    weatherInterstitialAd?.show(this@HomeActivity)


                    weatherInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                             Log.d("TAG", "The ad was shown.")
                            // The shown ad is dropped, so further taps take the direct-navigation
                            // branch until the reference is set again.
                            weatherInterstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            weatherInterstitialAd = null
                            startActivity(Intent(this@HomeActivity, LocationActivity::class.java))

                            // counter lives only in memory, and each ad dismissal writes it to
                            // "counterValue", which onResume compares with 10.
                            counter++
                            getAppPreference().putInt("counterValue",counter)

                            Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )
                            // A new ad is requested when the remote switch is on, or when this
                            // call was made for a unit other than the weather-setting one.
                            // Example: the weather-setting unit with the switch off requests
                            // nothing.
                            if(LanguageRepository.isInterstitialEnabled() || status != getString(R.string.Interstitial_live_weather_setting)){
                                loadInterstitialAd(status)
                                Log.d("RemoteConfig", "Interstitial_live_weather_setting: on " )
                            }else{
                                Log.d("RemoteConfig", "Interstitial_live_weather_setting: Off " )
                            }

                        }

                    })
                }

                else{
                    startActivity(Intent(this@HomeActivity, LocationActivity::class.java))

                }
            }
        else {
            startActivity(Intent(this@HomeActivity, LocationActivity::class.java))

        }
        }

    }

    /**
     * Gates a section behind interstitialAd. If the ad is loaded and the user is not ad-free, the
     * ad is shown and openSection(check) runs on dismissal before the ad is reloaded with status.
     * Otherwise the section opens straight away. PermissionListener uses it for code 7.
     */
    private fun showAdThenRetryP(status:String,check:Int) {
        if (interstitialAd != null) {
            if (!isAdFree) {
                interstitialAd?.show(this@HomeActivity)

                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        Log.d("TAG", "The ad was shown.")
                        interstitialAd = null


                    }

                    override fun onAdDismissedFullScreenContent() {

                        // Navigation waits for the user to close the ad, so the target screen
                        // appears only after the ad is gone.
                        openSection(check)

                        interstitialAd = null

                        loadInterstitialAd(status)

                        counter++
                        getAppPreference().putInt("counterValue",counter)
                        Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )

                    }
                })
            }

            else{
                Log.d("mInterstitialAd", "Again: " )
                openSection(check)
            }


        }
        else {
            Log.d("mInterstitialAd", "Again: " )
            openSection(check)



        }

    }

    /**
     * Same flow as showAdThenRetryP but with alarmInterstitialAd, reloaded through
     * loadAlarmInterstitialAd. PermissionListener sends code 5 here after RECORD_AUDIO is granted.
     */
    private fun showAdThenRetryQ(status:String,check:Int) {
        if (alarmInterstitialAd != null) {

            if (!isAdFree) {
                alarmInterstitialAd?.show(this@HomeActivity)


                alarmInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        Log.d("TAG", "The ad was shown.")
                        alarmInterstitialAd = null


                    }

                    override fun onAdDismissedFullScreenContent() {

                        openSection(check)

                        alarmInterstitialAd = null

                        loadAlarmInterstitialAd(status)
                        counter++

                        getAppPreference().putInt("counterValue",counter)
                        Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )

                    }

                })
            }
            else{
                Log.d("mInterstitialAd", "Again: " )
                openSection(check)
            }
        }
        else {
            Log.d("mInterstitialAd", "Again: " )
            openSection(check)



        }
    }

    /**
     * Uses configureInterstitialAd. After a dismissed ad it opens the section named by check. Both
     * paths without an ad open section 5 whatever check holds.
     */
    private fun showAdThenRetryT(status:String,check:Int) {
        if (configureInterstitialAd != null) {
            if (!isAdFree) {
                configureInterstitialAd?.show(this@HomeActivity)

                configureInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        Log.d("TAG", "The ad was shown.")
                        configureInterstitialAd = null


                    }

                    override fun onAdDismissedFullScreenContent() {

                        openSection(check)

                        configureInterstitialAd = null

                        loadConfigureInterstitialAd(status)

                        counter++

                        getAppPreference().putInt("counterValue",counter)
                        Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )

                    }

                })
            }


            else{
                Log.d("mInterstitialAd", "Again: " )
                openSection(5)
            }

        }
        else {
            Log.d("mInterstitialAd", "Again: " )
            openSection(5)

        }
    }

    /**
     * Uses themeInterstitialAd with the same show, dismiss, open and reload sequence, opening
     * check on every path.
     */
    private fun showAdThenRetryS(status:String,check:Int) {
        if (themeInterstitialAd != null) {
            if (!isAdFree) {
                themeInterstitialAd?.show(this@HomeActivity)

                themeInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        Log.d("TAG", "The ad was shown.")
                        themeInterstitialAd = null


                    }

                    override fun onAdDismissedFullScreenContent() {

                        openSection(check)

                        themeInterstitialAd = null

                        loadThemeInterstitialAd(status)

                        counter++

                        getAppPreference().putInt("counterValue",counter)
                        Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )

                    }

                })
            }

            else{
                Log.d("mInterstitialAd", "Again: " )
                openSection(check)
            }

        }

        else {
            Log.d("mInterstitialAd", "Again: " )
            openSection(check)

        }
    }

    // Requesting Permission code
    private fun requestPermissions(requestCode: Int, strings: Array<String>) {
        // The grant, denial or permanent-denial outcome is delivered to a new PermissionListener
        // carrying requestCode. Errors raised by Dexter itself show the error's name as a toast.
        Dexter.withContext(this@HomeActivity)
            .withPermissions(*strings)
            .withListener(PermissionListener(requestCode,this))
            .withErrorListener { dexterError -> showToast(dexterError.name) }
            .check()
    }

    /**
     * adName is not used; the call goes straight to handleSelection without any ad.
     */
    private fun handleSelectionWithoutAd(text: String, first: Int, second: Int, adName: String) {
        handleSelection(text, first, second)
    }

    /**
     * Logs a select_content event with id "5" through mBundle and analytics, then requests the
     * camera and storage permissions with code 8. PermissionListener has no special case for 8, so
     * a full grant goes to handleGrantedPermission(8).
     */
    private fun requestAntiThiefPermissions() {

        mBundle?.putString("item_id", "5")
        mBundle?.putString("item_name","Anti_thief")
        mBundle?.putString("content_type", "Anti_thief_5")
        analytics?.logEvent("select_content", mBundle)
        requestPermissions(
            8,
            descriptions
        )

    }

    private fun cancelAlarm(context: Context, intent: Intent) {
        try {

            // Matching depends on context, request code 1200, an intent aimed at the same
            // component and the same flags. Extras are ignored when intents are compared, so any
            // intent to TextToSpeechReceiver finds the alarm.
            val pIntent = PendingIntent.getBroadcast(
                context,
                1200, intent, PendingIntent.FLAG_IMMUTABLE
            )
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarm.cancel(pIntent)
        } catch (e: Exception) {
            // A failure here is printed and ignored, so scheduling that follows still runs.
            e.printStackTrace()
        }
    }

    /**
     * Shows the speak interstitial when one is loaded and the user is not ad-free, then calls
     * handleSelection(status, status1, split) on dismissal and reloads the ad with the unit id in
     * check. Without an ad the selection happens at once. Example: the first analog clock button
     * arrives as ("postion_one", 0, 1) and reaches handleSelection with those three values.
     */
    private fun showAdOrSpeak(status: String,status1:Int, split:Int,check:String) {

        when {
            speakInterstitialAd != null && !isAdFree -> {
                    speakInterstitialAd?.show(this@HomeActivity)

                    speakInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            Log.d("TAG", "The ad was shown.")
                            speakInterstitialAd = null


                        }

                        override fun onAdDismissedFullScreenContent() {

                            handleSelection(status, status1, split)

                            speakInterstitialAd = null
                            loadSpeakInterstitialAd(check)


                            counter++

                            getAppPreference().putInt("counterValue",counter)
                        }

                    })
            }
            else ->
                handleSelection(status, status1, split)

        }

    }

    private fun speakCurrentTime() {
        Log.d("ratingValue", "rating -> " + getAppPreference().getBoolean("IS_RATED"))
        if (!getAppPreference().getBoolean("IS_RATED")) {
            // The count is read before it is increased, so the check compares against the number
            // of earlier calls.
            val count = getAppPreference().getInt("clockChangeForReview")
            Log.d("ratingValue", " count -> $count")
            getAppPreference().putInt("clockChangeForReview", count + 1)
            // Ask for a review on the 10th and the 50th use
            if (count == 10 || count == 50) {
                showRatingDialog()
            }
        }
        binding?.content?.hintText?.visibility = View.GONE
        binding?.content?.animatedClockView?.startAnimation(speakAnimation)
        speakAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                refreshClock()
                // The locale comes from the stored language index into languageCodes, and an index
                // outside that list throws. HOUR_OF_DAY and MINUTE are local-time fields, e.g. 14
                // and 5 at 2:05 pm.
                val calendar = Calendar.getInstance(
                    Locale(LanguageRepository.languageCodes()[getAppPreference().getInt("languageNo")])
                )
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                Log.d("timeGetting", "$hour  / min $minute")
                // QUEUE_FLUSH drops any announcement still queued, so rapid taps say only the
                // latest time. When textToSpeech is null, for example between onStop and onResume,
                // nothing is spoken.
                textToSpeech?.speak(
                    LanguageRepository.timeToSpeech(
                        hour,
                        minute,
                        LanguageRepository.languageCodes()[getAppPreference().getInt("languageNo")]
                    ),
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    ""
                )
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    /**
     * Shows CustomDialog, then gives its window a transparent background so only the layout's own
     * shape is visible, centres it, and stretches it to full width with content height.
     */
    private fun showCustomDialog() {
        val dialog: Dialog = CustomDialog(this)
        dialog.show()
       val window = dialog.window
        val wlp = window?.attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    }

    private var categories: ArrayList<Category>? = null

    /**
     * Back opens ExitDialog instead of calling super, so Back alone never finishes this activity.
     */
    override fun onBackPressed() {
        ExitDialog(this).show()
    }

    /**
     * Shows the loading dialog, then POSTs with an empty parameter map on a background thread and
     * hands the body to onCategoriesLoaded on the main thread. When the request throws, the
     * exception message is passed on as though it were the body, and parsing it then yields an
     * empty list or "No data".
     */
    @SuppressLint("StaticFieldLeak")

    private fun fetchCategories() {
        showProgress(this@HomeActivity, "Loading...", "", true)
        object : AsyncTask<Void, Void, String>() {
            override fun doInBackground(vararg voids: Void): String {
                val params = HashMap<String, String>()
                return try {
                    HttpRequest("http://203.0.113.10/Speaking_Clock_dat/Wallpaper_data/catagoy/")
                        .method(HttpRequest.HttpMethod.POST)
                        .params(params)
                        .body()
                } catch (e: Exception) {
                    e.message!!
                }
            }

            // onPostExecute runs on the main thread, so onCategoriesLoaded can touch views
            // directly.
            override fun onPostExecute(result: String?) {
                if (result != null) {
                    onCategoriesLoaded(result, categoryRequestCode)
                }
            }
        }.execute()
    }

    /**
     * Ignores any request code other than categoryRequestCode. When canShowCategories allows it,
     * the method closes the loading dialog, parses the categories, keeps them in categories and
     * shows them in a horizontal list of the wallpaper section. Otherwise it shows the reply's
     * "message" text as a toast.
     */
    fun onCategoriesLoaded(result: String, requestCode: Int) {
        Log.d("responses", result)
        if (requestCode == categoryRequestCode) {
            if (canShowCategories()) {
                dismissProgress()
                val list = parseCategories(result)
                categories = list
                if (list == null) return
                val adapter = CategoryAdapter(this@HomeActivity, list, this)
                binding?.content?.wallpaperList?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding?.content?.wallpaperList?.recyclerView?.adapter = adapter
            } else {
                Toast.makeText(this@HomeActivity, parseMessage(result), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Time of the next announcement for the given interval, or 0 for an unknown interval
    private fun computeAlarmTime(interval: String?): Long {
        // calendar is a read-only snapshot of now; requestedTime starts at the same moment and is
        // modified to build the result.
        val calendar = Calendar.getInstance()
        val requestedTime = Calendar.getInstance()
        if (interval == null) {
            return 0
        }
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]
        var hours = currentHour

        when (interval) {
            "INTERVAL_ONE_HOUR", "INTERVAL_NINE_HOUR", "INTERVAL_FIVE_HOUR", "INTERVAL_ELEVEN_HOUR", "INTERVAL_SEVEN_HOUR", "INTERVAL_TEN_HOUR" -> {
                // Only at exactly the top of the hour is the current hour kept. Otherwise the time
                // moves to the next full hour, e.g. 10:20 becomes 11:00.
                hours = if (currentMinute > 0 || calendar[Calendar.SECOND] > 0 || calendar[Calendar.MILLISECOND] > 0) currentHour + 1 else currentHour
            }
            "INTERVAL_TWO_HOUR" -> {
                // The result is the next even hour after now, e.g. 13:40 gives 14:00 and 14:05
                // gives 16:00.
                hours = if (currentHour % 2 == 0) currentHour + 2 else currentHour + 1
            }
            "INTERVAL_THREE_HOUR" -> {
                // Both branches give the next multiple of three after the current hour, e.g. 9 or
                // 10 gives 12 and 11 gives 12.
                hours = if (currentHour % 3 <= 1) currentHour + 3 - currentHour % 3 else currentHour + 1
            }
            "INTERVAL_FOUR_HOUR" -> {
                // Both branches give the next multiple of four, e.g. 13 gives 16 and 16 gives 20.
                hours = if (currentHour % 4 <= 2) currentHour + 4 - currentHour % 4 else currentHour + 1
            }
            "INTERVAL_SIX_HOUR" -> {
                // The next multiple of six. At 22 this gives 24, and the lenient Calendar rolls 24
                // into 00:00 of the next day.
                hours = if (currentHour % 6 <= 4) currentHour + 6 - currentHour % 6 else currentHour + 1
            }
            "INTERVAL_EIGHT_HOUR" -> {
                // The next multiple of eight, e.g. 17 gives 24, which rolls to midnight.
                hours = if (currentHour % 8 <= 6) currentHour + 8 - currentHour % 8 else currentHour + 1
            }
            "INTERVAL_TWELVE_HOUR" -> {
                // Before noon the result is 12:00 today. From noon on it is 00:00 on the
                // following date.
                hours = if (currentHour in 0..11) 12 else 0
                if (hours == 0) requestedTime.add(Calendar.DAY_OF_MONTH, 1)
            }
            "INTERVAL_THIRTY" -> {
                // For minutes 0 to 29 the result is :30 of this hour. Otherwise it is :00 of the
                // next hour, e.g. 10:45 becomes 11:00.
                val minutes = if (currentMinute in 0..29) 30 else 0
                hours = if (currentMinute in 0..29) currentHour else currentHour + 1
                requestedTime[Calendar.HOUR_OF_DAY] = hours
                requestedTime[Calendar.MINUTE] = minutes
                // MILLISECOND is never reset, so every result from this function keeps the current
                // millisecond, between 0 and 999.
                requestedTime[Calendar.SECOND] = 0
                return requestedTime.timeInMillis
            }
            "INTERVAL_FIFTEEEN" -> {
                var minutes = 0
                // Minutes 45 to 59 fall to the else branch and move to :00 of the next hour,
                // e.g. 10:15 becomes 10:30 and 10:50 becomes 11:00.
                if (currentMinute in 0..14) {
                    minutes = 15
                } else if (currentMinute in 15..29) {
                    minutes = 30
                } else if (currentMinute in 30..44) {
                    minutes = 45
                } else {
                    // minutes stays 0 in this branch, and an hour of 24 rolls over to the next day
                    // as in the hour cases.
                    hours = currentHour + 1
                }
                requestedTime[Calendar.HOUR_OF_DAY] = hours
                requestedTime[Calendar.MINUTE] = minutes
                requestedTime[Calendar.SECOND] = 0
                val alarmTime = requestedTime.timeInMillis
                val hm = requestedTime[Calendar.HOUR_OF_DAY]
                val mm = requestedTime[Calendar.MINUTE]
                val ss = requestedTime[Calendar.SECOND]
                Log.d("alarmTime", "$hm:$mm:$ss")
                Log.d("alarmTimeDifference", "${System.currentTimeMillis()}")
                return alarmTime
            }
            "INTERVAL_TWENTYFOUR_HOUR" -> {
                // The result is 00:00 on the next day, e.g. 15:30 gives midnight at the start of
                // tomorrow.
                requestedTime.add(Calendar.DAY_OF_MONTH, 1)
                hours = 0
            }
            else -> return 0
        }
        // The hour cases share this ending, which sets the chosen hour with minute and second 0.
        // An hour of 24 becomes 00:00 the next day.
        requestedTime[Calendar.HOUR_OF_DAY] = hours
        requestedTime[Calendar.MINUTE] = 0
        requestedTime[Calendar.SECOND] = 0
        return requestedTime.timeInMillis
    }

    /**
     * Called back by the wallpaper adapters. For the name "analogClocks", the tapped position goes
     * into all five clock-part index keys and the wallpaper preview opens. For any other name,
     * only "wall_postion" is stored and JsonWallPaperActivity opens with the position as an extra.
     * Example: analog position 3 sets all five indexes to 3.
     */
    override fun OnClickWallpaper(position: Int, name: String, id: Long) {
        val intent: Intent
        if (name == "analogClocks") {
            appPreference.setIndex("setClockBgIndex", position)
            appPreference.setIndex("setHourNeedleIndex", position)
            appPreference.setIndex("setMinNeedleIndex", position)
            appPreference.setIndex("setSecNeedleIndex", position)
            appPreference.setIndex("setWallpaperIndex", position)
            intent = Intent(this@HomeActivity, SetWallPaperShowActivity::class.java)
        } else {
            appPreference.setIndex("wall_postion", position)
            intent = Intent(this@HomeActivity, JsonWallPaperActivity::class.java).putExtra("postion", position)
        }
        startActivity(intent)
    }

    /**
     * Reflects stored settings in the options panel: the auto-play switch and interval layout
     * follow the enabled flag, and the box for the stored interval name is checked. An unknown or
     * empty name returns without checking a box. The method never unchecks boxes, so the other
     * boxes keep whatever state the layout gave them.
     */
    private fun restoreSettingsUi() {
        val options = binding?.content?.clockOptions
        if (appPreference.isEnabled(clockSettings?.key ?: "")) {
            options?.autoPlaySwitch?.isChecked = true
            options?.intervalLayout?.visibility = View.VISIBLE
        } else {
            options?.autoPlaySwitch?.isChecked = false
            options?.intervalLayout?.visibility = View.GONE
        }
        val interval = appPreference.getInterval(
            clockSettings?.interval ?: "",
            clockSettings?.fallback ?: ""
        )
        val checkBox = when (interval) {
            "INTERVAL_THIRTY" -> options?.thirtyMinutes
            "INTERVAL_FIFTEEEN" -> options?.fifteenMinutes
            "INTERVAL_ONE_HOUR" -> options?.oneHour
            "INTERVAL_TWO_HOUR" -> options?.twoHour
            "INTERVAL_THREE_HOUR" -> options?.threeHour
            "INTERVAL_FOUR_HOUR" -> options?.fourHour
            "INTERVAL_SIX_HOUR" -> options?.sixHour
            "INTERVAL_EIGHT_HOUR" -> options?.eightHour
            "INTERVAL_TEN_HOUR" -> options?.tenHour
            "INTERVAL_TWELVE_HOUR" -> options?.twelveHour
            "INTERVAL_TWENTYFOUR_HOUR" -> options?.twentyFourHour
            "INTERVAL_NINE_HOUR" -> options?.nineHour
            "INTERVAL_FIVE_HOUR" -> options?.fiveHour
            "INTERVAL_ELEVEN_HOUR" -> options?.elevenHour
            "INTERVAL_SEVEN_HOUR" -> options?.sevenHour
            else -> null
        } ?: return
        checkBox.isChecked = true
    }

    private var emailIntent: Intent? = null

    private var isEditVisible = false

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var mFirebaseAnalyticsBundle: Bundle? = null

    private val audioPermission: Array<String>

    private val locationPermission: Array<String>

    var AutoPlay: Boolean = false

    /**
     * Dispatches every click wired to this activity by view id. Analog clock, screen-saver-one and
     * interval-related buttons go through the ad helpers. The speaking and weather buttons first
     * request permissions and reach their ad gate from PermissionListener. The rest log analytics
     * and navigate or toggle views directly. An id with no branch is ignored.
     */
    @SuppressLint("ResourceType", "NonConstantResourceId")

    override fun onClick(v: View) {
        when (v.id) {
            // Odd-numbered digital clocks go through forwardToSpeech with an empty fourth
            // argument, even ones through selectDigitalClock; all use key "DigiatL_postion" and
            // position 3.
            R.id.digital_clock_1 -> forwardToSpeech("DigiatL_postion", 1, 3, "")
            R.id.digital_clock_2 -> selectDigitalClock("DigiatL_postion", 2, 3)
            R.id.digital_clock_3 -> forwardToSpeech("DigiatL_postion", 3, 3, "")
            R.id.digital_clock_4 -> selectDigitalClock("DigiatL_postion", 4, 3)
            R.id.digital_clock_5 -> forwardToSpeech("DigiatL_postion", 5, 3, "")
            R.id.digital_clock_6 -> selectDigitalClock("DigiatL_postion", 6, 3)
            R.id.digital_clock_7 -> forwardToSpeech("DigiatL_postion", 7, 3, "")
            R.id.digital_clock_8 -> selectDigitalClock("DigiatL_postion", 8, 3)

            // All five analog buttons use the same ad unit and selection key and differ only in
            // the index passed, 0 to 4, each logged with its own analytics id.
            R.id.dammyclockone -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "9")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_9"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                showAdOrSpeak("postion_one", 0, 1, string)
            }
            R.id.dammyclock_two -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "10")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock_two")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_two_10"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                showAdOrSpeak("postion_one", 1, 1, string)
            }
            R.id.dammyclock_three -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "11")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock_three")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_three_11"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                showAdOrSpeak("postion_one", 2, 1, string)
            }
            R.id.dammyclock_four -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "12")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock_four")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_four_12"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string2 = resources.getString(R.string.Interstitial_Analog_clocks)
                showAdOrSpeak(
                    "postion_one", 3, 1, string2
                )
            }
            R.id.dammyclock_five -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "13")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock_five")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_five_13"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                showAdOrSpeak("postion_one", 4, 1, string)
            }
            // This button only logs an analytics event and opens nothing.
            R.id.moreClockView -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "2")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Add_alarm")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Add_alarm_2"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
            }
            R.id.main_screensaver_one -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "15")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Screen_saver_one")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Screen_saver_one_15"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                // The first screen saver goes through the ad helper with value 21 and split 2,
                // while the second and third start the preview directly with 20 and 40.
                showAdOrSpeak("screensaver_postion", 21, 2, string)
            }
            R.id.main_screensaver_two -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "16")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Screen_saver_two")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Screen_saver_two_16"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                startActivity(
                    Intent(
                        this,
                        SetWallPaperShowActivity::class.java
                    ).putExtra("screensaver_postion", 20)
                        .putExtra("screen_saver_action", "Screen saver")
                )
            }
            R.id.main_screensaver_three -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "17")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Screen_saver_three")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Screen_saver_three_17"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                startActivity(
                    Intent(
                        this,
                        SetWallPaperShowActivity::class.java
                    ).putExtra("screensaver_postion", 40)
                        .putExtra("screen_saver_action", "Screen saver")
                )
            }
            // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that handle
            // email. When none is installed the chooser start throws, and the toast's duration 0
            // equals LENGTH_SHORT.
            R.id.feedback -> {
                emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent?.type = "message/rfc822"
                emailIntent?.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("feedback@clockapp.example")
                )
                emailIntent?.putExtra(Intent.EXTRA_SUBJECT, "Please give feedback of this App")
                emailIntent?.putExtra(Intent.EXTRA_TEXT, "FeedBack")
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@HomeActivity, "There are no email clients installed.", 0)
                        .show()
                }
            }
            R.id.rate_us_btn -> showRatingDialog()
            R.id.Reminder -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "3")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reminder")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Reminder_3"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Reminder_button)
                showAdOrRetryS(string, 6)
            }
            R.id.Add_alaram -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "2")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Add_alarm")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Add_alarm_2"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string2 = resources.getString(R.string.Interstitial_Add_alarm_btton)
                showAdOrRetryQ(
                    string2, 4
                )
            }
            R.id.Calle_name -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "6")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Caller_name")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Caller_name_6"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                showRatingDialog()
            }
            R.id.changeClock, R.id.changeClockLeft -> checkRatingAndAnimate()
            R.id.speaking_clock -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "1")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "speaking_clock")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "speaking_btn_1"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                // The permission result arrives in PermissionListener with code 5, which then goes
                // through the speak-clock ad before section 5 opens.
                requestPermissions(5, audioPermission)
            }
            R.id.edit_btn -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "7")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "speaking_setting_edit")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "speaking_setting_edit_7"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                // isEditVisible, not the view, records the current state, so the two stay in step
                // only while this branch is the sole place that changes the edit layout's
                // visibility.
                if (!isEditVisible) {
                    isEditVisible = true
                    binding?.content?.speakingSettings?.editLayout?.visibility = View.VISIBLE
                } else {
                    isEditVisible = false
                    binding?.content?.speakingSettings?.editLayout?.visibility = View.GONE
                }
            }
            R.id.weatherScreen -> {
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "4")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "Weather")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "Weather_4"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                // The permission result arrives in PermissionListener with code 7.
                requestPermissions(7, locationPermission)
            }
            R.id.weather_Switch -> onWeatherSwitch(1)
            R.id.Anti_Theif -> logAntiThiefSelection()
            R.id.clock_test -> {
                // Ask for a rating on every tenth tap until the app has been rated
                if (!getAppPreference().getBoolean("IS_RATED")) {
                    // i is the count before this tap. i > 0 keeps a zero count from matching 0 %
                    // 10, and since every multiple of 50 is also a multiple of 10, the dialog
                    // comes when 10, 20, 30 and so on earlier taps have been counted.
                    val i = getAppPreference().getInt("clockChangeForReview")
                    Log.d("ratingValue", " count -> $i")
                    getAppPreference().putInt("clockChangeForReview", i + 1)
                    if (i > 0 && (i % 10 == 0 || i % 50 == 0)) {
                        showRatingDialog()
                    }
                }
                binding?.content?.tapToSpeakText?.visibility = View.GONE
                // The face spins first, and the time is spoken only when the animation ends, so
                // speech starts after the visual feedback.
                binding?.content?.clockFace?.startAnimation(animation)
                animation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        refreshClock(this@HomeActivity)
                        val instance = Calendar.getInstance(
                            Locale(
                                LanguageRepository.getLanguageCodes()
                                    .get(getAppPreference().getInt("languageNo"))
                            )
                        )
                        // 11 and 12 are the values of Calendar.HOUR_OF_DAY and Calendar.MINUTE.
                        val i = instance.get(11)
                        val i2 = instance.get(12)
                        val locale = LanguageRepository
                        // The 0 passed as queue mode is TextToSpeech.QUEUE_FLUSH, so earlier
                        // queued speech is dropped.
                        getTextToSpeech(this@HomeActivity)?.speak(
                            locale.timeToText(
                                i,
                                i2,
                                locale.getLanguageCodes()
                                    .get(getAppPreference().getInt("languageNo"))
                            ), 0, null, ""
                        )
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
            }
        }
    }

    private var displayHandSeconds: Boolean = false

    private var settingsChanged: Boolean = false

    private var adList: MutableList<ScreenSaverConfig>? = null

    /**
     * Set on every interval checkbox in onCreate, so each click reaches onIntervalSelected with
     * the tapped view.
     */
    private var checkBoxClickListener: View.OnClickListener? = clickListener

    private var labels: Array<String>? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only OutOfMemoryError is caught here; any other exception thrown during setup leaves
        // onCreate.
        try {
            binding = HomeBinding.inflate(this.getLayoutInflater())
            setContentView(binding?.root)
            setSupportActionBar(binding?.toolbar)
            // Engine start-up is asynchronous: onInit is called later and sets the language and
            // speech rate, so speaking before then may not use them.
            if (textToSpeech == null) {
                textToSpeech = TextToSpeech(this, this)
            }
            analogClock = findViewById<CustomAnalogClock?>(R.id.clock_test)

            if (binding != null && binding!!.content != null && binding!!.content.optionView != null) {
                binding!!.content.optionView.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.primaryButton != null) {
                binding!!.content.primaryButton.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.secondaryButton != null) {
                binding!!.content.secondaryButton.setOnClickListener(this)
            }


            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon1 != null) {
                binding!!.content.quickActions.quickActionIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon5 != null) {
                binding!!.content.quickActions.quickActionIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon4 != null) {
                binding!!.content.quickActions.quickActionIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.actionContainer != null) {
                binding!!.content.actionContainer.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon3 != null) {
                binding!!.content.quickActions.quickActionIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon6 != null) {
                binding!!.content.quickActions.quickActionIcon6.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon2 != null) {
                binding!!.content.quickActions.quickActionIcon2.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon5 != null) {
                binding!!.content.toolsPanel.toolIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon4 != null) {
                binding!!.content.toolsPanel.toolIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon3 != null) {
                binding!!.content.toolsPanel.toolIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon2 != null) {
                binding!!.content.toolsPanel.toolIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon1 != null) {
                binding!!.content.toolsPanel.toolIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon1 != null) {
                binding!!.content.toolsPanel.toolIcon1.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.buttonPanel != null && binding!!.content.buttonPanel.firstButton != null) {
                binding!!.content.buttonPanel.firstButton.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.buttonPanel != null && binding!!.content.buttonPanel.secondButton != null) {
                binding!!.content.buttonPanel.secondButton.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.speakingClock != null && binding!!.content.speakingClock.speakIcon != null) {
                binding!!.content.speakingClock.speakIcon.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockIcon1 != null) {
                binding!!.content.clockPanel.clockIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockIcon2 != null) {
                binding!!.content.clockPanel.clockIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockContainer != null) {
                binding!!.content.clockPanel.clockContainer.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.headerPanel != null && binding!!.content.headerPanel.headerButton != null) {
                binding!!.content.headerPanel.headerButton.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon1 != null) {
                binding!!.content.themePanel.themeIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon2 != null) {
                binding!!.content.themePanel.themeIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon3 != null) {
                binding!!.content.themePanel.themeIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon4 != null) {
                binding!!.content.themePanel.themeIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon5 != null) {
                binding!!.content.themePanel.themeIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon6 != null) {
                binding!!.content.themePanel.themeIcon6.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon7 != null) {
                binding!!.content.themePanel.themeIcon7.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon8 != null) {
                binding!!.content.themePanel.themeIcon8.setOnClickListener(this)
            }
            // analyticsBundle and analytics feed onPredictionClick, while onClick logs through the
            // separate mFirebaseAnalytics fields.
            analyticsBundle = Bundle()
            analytics = FirebaseAnalytics.getInstance(this)

            if (this.clickCount == 10) {
                this.clickCount = 0
            }
            this.wallpaperManager = WallpaperManager.getInstance(this)
            // getWallpaperInfo describes only a live wallpaper and returns null for a static
            // image.
            this.wallpaperInfo = if (this.wallpaperManager != null) {
                this.wallpaperManager!!.getWallpaperInfo()
            } else {
                null
            }
            this.categoryList = ArrayList<Category>()
            // clockSettings must exist before the scheduling code and restoreSettingsUi below read
            // its key names.
            clockSettings = ClockSettings()

            lockController = AppWidgetHelper(this)
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            setSettings(AppPreferenceImpl(this))
            appPreference = AppPreferenceImpl(this)
            // "check" is the key onCheckChanged writes, so the switch state survives restarts.
            autoPlay = getAppPreference().getBoolean("check")
            Log.e("value", "" + autoPlay)
            if (autoPlay) {
                val time = getAppPreference().getString(
                    clockSettings?.timeKey ?: "",
                    clockSettings?.defaultTime ?: ""
                )

                // Reschedule the repeating speaking-clock broadcast
                val triggerTime = getAlarmTriggerTime(time)
                val interval = getAlarmInterval(time)
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(this.applicationContext, TextToSpeechReceiver::class.java)
                // The same cancel-then-set sequence with request code 1200 used by onResume and
                // onWidgetToggled replaces any alarm already scheduled.
                cancelAlarm(this, intent)
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    interval,
                    PendingIntent.getBroadcast(this, 1200, intent, PendingIntent.FLAG_IMMUTABLE)
                )
                // The switch is set before its listener is attached at the next step, so restoring
                // the saved state does not call onSpeakSwitchChanged.
                binding?.content?.speakingClock?.speakSwitch?.setChecked(true)
            } else {
                cancelAlarm(this, Intent(this.applicationContext, TextToSpeechReceiver::class.java))
                binding?.content?.speakingClock?.speakSwitch?.setChecked(false)
            }
            binding?.content?.speakingClock?.speakSwitch?.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                this.onSpeakSwitchChanged(
                    button,
                    isChecked
                )
            }
            // A stored "inApp" purchase flag hides the premium button; the click listener is
            // attached either way.
            if (AppPreferenceHelper(this)
                    .getBoolean("inApp")
            ) {
                if (binding?.premiumButton != null) {
                    binding?.premiumButton!!.visibility = View.GONE
                }
            }
            if (binding != null && binding!!.premiumButton != null) {
                binding!!.premiumButton.setOnClickListener(View.OnClickListener { v: View? ->
                    this.onPremiumClick(v)
                })
            }

            this.adList = ArrayList()
            val colorsSize = this.colorResIds!!.size
            // The open-ended range stops before colorsSize, so i runs over 0 to 13 and builds one
            // config per colour with its matching flag.
            for (i in 0..<colorsSize) {
                val config = ScreenSaverConfig()
                config.setColorResId(this.colorResIds!!.get(i))
                config.setHighlightFlag(this.highlightFlags!!.get(i))
                if (this.adList != null) {
                    this.adList!!.add(config)
                }
            }
            val screenSaverAdapter = ScreenSaverAdapter(this, this.adList, this.imageResIds)
            if (binding != null && binding!!.content != null && binding!!.content.screenSaverSection != null && binding!!.content.screenSaverSection.screenSaverList != null) {
                binding!!.content.screenSaverSection.screenSaverList.setLayoutManager(
                    StaggeredGridLayoutManager(
                        1,
                        RecyclerView.HORIZONTAL
                    )
                )
            }
            if (binding != null && binding!!.content != null && binding!!.content.screenSaverSection != null && binding!!.content.screenSaverSection.screenSaverList != null) {
                binding!!.content.screenSaverSection.screenSaverList.setAdapter(screenSaverAdapter)
            }
            var items = LanguageRepository.getClockList()

            // Two layout managers are set on the same list; the later horizontal single-row
            // staggered layout replaces the two-column grid, so the list scrolls sideways.
            val adapter: RecyclerView.Adapter<*> = ClockWallpaperAdapter(this, items, this)
            val layoutManager = GridLayoutManager(this, 2)
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setLayoutManager(layoutManager)
            }
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setLayoutManager(StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL))
            }
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setAdapter(adapter)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.secondsSwitch != null) {
                binding!!.content.clockOptions.secondsSwitch.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                    this.onShowSecondsChanged(
                        button,
                        isChecked
                    )
                }
            }

            // Each interval checkbox shares checkBoxClickListener, and onIntervalSelected acts on
            // the clicked view's id.
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox13 != null) {
                binding!!.content.clockOptions.optionCheckBox13.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox14 != null) {
                binding!!.content.clockOptions.optionCheckBox14.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox3 != null) {
                binding!!.content.clockOptions.optionCheckBox3.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox5 != null) {
                binding!!.content.clockOptions.optionCheckBox5.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox6 != null) {
                binding!!.content.clockOptions.optionCheckBox6.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox7 != null) {
                binding!!.content.clockOptions.optionCheckBox7.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox8 != null) {
                binding!!.content.clockOptions.optionCheckBox8.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox9 != null) {
                binding!!.content.clockOptions.optionCheckBox9.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox10 != null) {
                binding!!.content.clockOptions.optionCheckBox10.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox11 != null) {
                binding!!.content.clockOptions.optionCheckBox11.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox12 != null) {
                binding!!.content.clockOptions.optionCheckBox12.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox1 != null) {
                binding!!.content.clockOptions.optionCheckBox1.setOnClickListener(this.checkBoxClickListener)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox2 != null) {
                binding!!.content.clockOptions.optionCheckBox2.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox5 != null) {
                binding!!.content.clockOptions.optionCheckBox5.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox4 != null) {
                binding!!.content.clockOptions.optionCheckBox4.setOnClickListener(this.checkBoxClickListener)
            }

            // Runs after appPreference and clockSettings are assigned above, since it reads both.
            restoreSettingsUi()
            if (binding != null && binding!!.content != null && binding!!.content.categorySection != null && binding!!.content.categorySection.categoryRecyclerView != null) {
                binding!!.content.categorySection.categoryRecyclerView.setHasFixedSize(true)
            }
            this.layoutManager = LinearLayoutManager(this)
            if (binding != null && binding!!.content != null && binding!!.content.categorySection != null && binding!!.content.categorySection.categoryRecyclerView != null) {
                binding!!.content.categorySection.categoryRecyclerView.setLayoutManager(this.layoutManager)
            }
            // Categories load only when connected at creation; nothing here retries if the
            // connection returns later.
            if (isConnected) {
                fetchCategories()
            }

            if (binding != null && binding!!.content != null && binding!!.content.headerPanel != null && binding!!.content.headerPanel.headerIcon != null) {
                binding!!.content.headerPanel.headerIcon.setOnClickListener(View.OnClickListener { v: View? ->
                    this.onHeaderIconClick(v)
                })
            }
            try {
                // Native ads and the six interstitials are loaded only for users who are not
                // ad-free and are online. In every other case the three ad containers and their
                // labels are hidden so no empty slots remain.
                if (!this.isAdFree && this.isConnected) {
                    loadTopNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_top),
                        binding?.content?.topAdContainer,
                        binding?.content?.topAdLabel!!,
                        R.layout.ad_unified_home_top
                    )
                    loadCentreNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_centre),
                        binding?.content?.centreAdContainer,
                        binding?.content?.centreAdLabel!!,
                        R.layout.ad_app_install_main
                    )
                    loadThirdNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_3),
                        binding?.content?.thirdAdContainer,
                        binding?.content?.thirdAdLabel!!,
                        R.layout.ad_app_install_main
                    )
                    // The weather-setting interstitial is preloaded only when the remote weather
                    // switch is on.
                    if (LanguageRepository.isWeatherEnabled()) {
                        this.loadWeatherSettingInterstitial(this.getResources().getString(R.string.Interstitial_live_weather_setting))
                    }
                    this.loadAnalogClocksInterstitial(this.getResources().getString(R.string.Interstitial_Analog_clocks))
                    this.loadAddAlarmInterstitial(this.getResources().getString(R.string.Interstitial_Add_alarm_btton))
                    this.loadSpeakClockInterstitial(this.getResources().getString(R.string.Interstitial_speak_clock_button))
                    this.loadReminderInterstitial(this.getResources().getString(R.string.Interstitial_Reminder_button))
                    this.loadWeatherInterstitial(this.getResources().getString(R.string.interstitial_weather))
                } else {
                    if (binding != null && binding!!.content != null && binding!!.content.topAdLabel != null) {
                        binding!!.content.topAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.centreAdLabel != null) {
                        binding!!.content.centreAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.thirdAdLabel != null) {
                        binding!!.content.thirdAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.topAdContainer != null) {
                        binding!!.content.topAdContainer.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.centreAdContainer != null) {
                        binding!!.content.centreAdContainer.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.thirdAdContainer != null) {
                        binding!!.content.thirdAdContainer.setVisibility(View.GONE)
                    }
                }
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
            }
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
        }
    }

    private var displayHandSeconds = false

    /**
     * MenuBuilder is a restricted AppCompat class, hence the lint suppression;
     * setOptionalIconsVisible makes icons show in the overflow menu as well.
     */
    @SuppressLint("RestrictedApi")

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        if (menu is MenuBuilder) {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
        }
        return true
    }

    /**
     * Stopping and shutting down releases the speech engine, and nulling the field lets later code
     * tell it is gone.
     */
    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onDestroy()
    }

    /**
     * On any status other than ERROR, the language is set from the stored language index and the
     * rate is set to 0.8, a little slower than the normal 1.0. On ERROR the failure is only logged
     * and no settings are applied.
     */
    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            textToSpeech?.language =
                Locale(LanguageRepository.getLanguageCodes().get(appPreference.getInt("languageNo")))
            textToSpeech?.setSpeechRate(0.8f)
        } else {
            Log.i("TextToSpeech", "Initialization Failed")
        }
    }

    /**
     * Branches that finish their own work return true at once. Only the disable-lock and
     * disable-saver branches assign message and fall through to the toast, which is what lets the
     * compiler accept reading the val at the end.
     */
    @SuppressLint("NonConstantResourceId")

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val message: String
        val itemId = menuItem.itemId

        when (itemId) {
            R.id.Remove_Wallpaper -> {
                val wallpaperManager = WallpaperManager.getInstance(this)
                try {
                    // clear resets to the system default wallpaper; an IOException is printed and
                    // the toast is skipped.
                    wallpaperManager.clear()
                    Toast.makeText(
                        this@HomeActivity,
                        "Wallpaper removed",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return true
            }

            R.id.Remove_aPP -> {
                val activity = this@HomeActivity
                // An inline listener for the same camera and storage permissions: a full grant
                // opens CaptureActivity, a permanent denial shows the settings dialog, and any
                // other denial shows a toast.
                Dexter.withContext(activity)
                    .withPermissions(*descriptions)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                            if (multiplePermissionsReport != null) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    activity.startActivity(
                                        Intent(activity, CaptureActivity::class.java)
                                    )
                                    return
                                }
                                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                                    activity.showPermissionSettingsDialog("")
                                    return
                                }
                                activity.showToast("Required Permissions not granted")
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            list: MutableList<PermissionRequest>?,
                            permissionToken: PermissionToken?
                        ) {
                            permissionToken?.continuePermissionRequest()
                        }
                    }).withErrorListener(object : PermissionRequestErrorListener {
                        public override fun onError(dexterError: DexterError) {
                            showPermissionError(activity, dexterError)
                        }
                    }).check()
                return true
            }

            R.id.anti_theft -> {
                logAntiThiefSelection()
                return true
            }

            R.id.disable_lock -> {
                // The service is stopped only if the stored flag says it was started; the flag and
                // the lock setting are then cleared so checkLockService does not restart it.
                if (appPreference.getBoolean("lockRunning")) {
                    stopService(Intent(this, LockScreenServiceNew::class.java))
                }
                appPreference.putBoolean("lockRunning", false)
                lockController?.setLockScreenEnabled(false)
                message = "Disable Lock Screen"
            }

            R.id.disable_saver -> {
                // stopService on a service that is not running just returns false, so no running
                // check is needed here.
                stopService(Intent(this, ScreenSaverService::class.java))
                lockController?.setScreenSaverEnabled(false)
                message = "Wallpaper Removed Successfully"
            }

            R.id.lanuage -> {
                val intent = Intent(this@HomeActivity, LanguageTranslationActivity::class.java)
                startActivity(intent)
                return true
            }

            R.id.settings_menu -> {
                val intent = Intent(this@HomeActivity, SettingActivity::class.java)
                startActivity(intent)
                return true
            }

            else -> return super.onOptionsItemSelected(menuItem)
        }
        Toast.makeText(this@HomeActivity, message, Toast.LENGTH_SHORT).show()
        return true
    }

    override fun onResume() {
        refreshViews()
        // onStop shuts the engine down and nulls it, so a new one is built every time the screen
        // returns; onInit then reapplies language and rate.
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(this, this)
        }
        // Handler() with no argument uses the main thread's looper, and the task runs about 3000
        // ms later.
        Handler().postDelayed(Runnable { this.onResumeDelayed(this@HomeActivity) }, 3000L)
        displayHandSeconds = appPreference.getBoolean("displayHandSec")
        autoPlay = appPreference.getBoolean("check")
        // This first assignment is overwritten below, so the switch ends up matching autoPlay.
        binding?.content?.speakSettings?.speakSwitch?.isChecked = true

        Log.e("value", autoPlay.toString() + "")
        if (autoPlay) {
            val time = appPreference.getString(
                clockSettings?.preferenceKey ?: "",
                clockSettings?.defaultValue ?: ""
            )
            val computeAlarmTime = computeAlarmTime(time)
            val intervalMillis = getIntervalMillis(time)
            // "alarm" is the value of Context.ALARM_SERVICE, and the type 0 passed below is
            // AlarmManager.RTC_WAKEUP.
            val alarmManager = this.getSystemService("alarm") as AlarmManager
            val intent = Intent(applicationContext, TextToSpeechReceiver::class.java)
            cancelAlarm(this, intent)
            alarmManager.setRepeating(
                0,
                computeAlarmTime,
                intervalMillis,
                PendingIntent.getBroadcast(this, 1200, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            binding?.content?.speakSettings?.speakSwitch?.isChecked = true
        } else {
            cancelAlarm(
                this@HomeActivity,
                Intent(applicationContext, TextToSpeechReceiver::class.java)
            )
            binding?.content?.speakSettings?.speakSwitch?.isChecked = false
        }
        // counterValue counts ad dismissals. At exactly 10 the custom dialog is shown and the
        // stored count is reset to 0, while other values only get logged.
        counterValue = appPreference.getInt("counterValue")

        if (counterValue == 10) {
            showCustomDialog()
            selectedIndex = 0
            appPreference.putInt("counterValue", 0)
        }
        Log.d("onResume", "onResume: $counterValue")
        super.onResume()
    }

    override fun onStop() {
        // Closing the loading and rating dialogs here stops them from outliving the visible
        // screen. Shutting the speech engine down releases it while the app is hidden, e.g.
        // backgrounding the app nulls textToSpeech and onResume creates a new engine.
        dismissProgress()
        if (dialog != null) {
            dialog!!.dismiss()
        }
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onStop()
    }
}
