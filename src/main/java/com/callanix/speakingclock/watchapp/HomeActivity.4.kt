package com.callanix.speakingclock.watchapp

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.Toast
import com.callanix.speakingclock.watchapp.activities.AddAlarmActivity
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.activities.DigitalClockSetting
import com.callanix.speakingclock.watchapp.activities.SetWallPaperShowActivity
import com.callanix.speakingclock.watchapp.alarm.ui.AlarmActivity
import com.callanix.speakingclock.watchapp.antiTheft.AntiTheftActivity
import com.callanix.speakingclock.watchapp.clockWallpaper.SetClockActivity
import com.callanix.speakingclock.watchapp.data.AppWidgetHelper
import com.callanix.speakingclock.watchapp.data.ClockSettings
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.callanix.speakingclock.watchapp.lock_screen.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.speaking.SpeakingClockActivity
import com.callanix.speakingclock.watchapp.utils.common.showToast
import com.callanix.speakingclock.watchapp.wallpaper.CustomAnalogClock
import com.callanix.speakingclock.watchapp.weather.LocationActivity
import com.callanix.speakingclock.watchapp.widget.TextToSpeechReceiver
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.listener.DexterError

open class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler,
    TextToSpeech.OnInitListener {

    private var binding: HomeBinding? = null

    private val audioPermissions: Array<String>

    private val locationPermissions: Array<String>

    private var textToSpeech: TextToSpeech? = null
    private var selectedIndex = 0
    private var selectedTab = 0

    private var clockSettings: ClockSettings? = null
    private var lockController: AppWidgetHelper? = null
    private var analogClock: CustomAnalogClock? = null
    private var featureFlag = false
    private var statusFlag = false
    private val requestCode: Int

    private var analyticsBundle: Bundle? = null
    private var analytics: FirebaseAnalytics? = null

    private var clickCount = 0
    private var dialog: Dialog? = null

    companion object {
        /**
         * This lives in the companion object, so one reference is shared by every HomeActivity
         * instance.
         */
        var progressDialog: ProgressDialog? = null

        private fun alwaysEnabled(): Boolean {
            return true
        }

        private fun onCheckChanged(activity: HomeActivity, button: CompoundButton, checked: Boolean) {
            val prefs = activity.getAppPreference()
            prefs.putBoolean("check", checked)
        }

        private fun onCustomDialogClick(activity: HomeActivity, view: View) {
            activity.showCustomDialog()
        }

        /**
         * When a widget key is set, checking the switch shows the options and starts the repeating
         * speaking alarm, and unchecking cancels it and hides them.
         */
        private fun onWidgetToggled(activity: HomeActivity, button: CompoundButton, checked: Boolean) {
            val prefs = activity.getAppPreference()
            val key = activity.clockSettings?.key.orEmpty()
            val isSet = prefs.getBoolean(key)

            if (checked) {
                if (isSet) {
                    activity.binding?.content?.clockOptions?.optionsLayout?.visibility = View.VISIBLE

                    val settingsPrefs = activity.getAppPreference()
                    val clockSettings = activity.clockSettings
                    val primaryKey = clockSettings?.primary.orEmpty()
                    val secondaryKey = clockSettings?.secondary.orEmpty()
                    // The alarm start time and repeat interval both come from this one stored
                    // value, so they always describe the same setting.
                    val primaryValue = settingsPrefs.getString(primaryKey, secondaryKey)

                    val calculatedTime = activity.computeAlarmTime(primaryValue)
                    val alarmInterval = activity.getIntervalMillis(primaryValue)

                    // Cancelling before scheduling keeps only one repeating alarm for this
                    // receiver, so toggling on again replaces the schedule instead of adding a
                    // second.
                    val alarmManager = (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    val alarmIntent = Intent(activity.applicationContext, TextToSpeechReceiver::class.java)

                    activity.cancelAlarm(activity, alarmIntent)

                    // Request code 1200 and the receiver intent identify this alarm, so
                    // cancelAlarm and any later schedule must build the same pair.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calculatedTime,
                        alarmInterval,
                        PendingIntent.getBroadcast(activity, 1200, alarmIntent, PendingIntent.FLAG_IMMUTABLE),
                    )
                } else {
                    // The widget key must already be set before speaking alarms can start.
                    // Otherwise the switch is flipped back off, which re-enters this handler with
                    // checked false and an unset key, so nothing further happens.
                    Toast.makeText(activity, "First Set Your Widget", Toast.LENGTH_SHORT).show()
                    activity.binding?.content?.clockOptions?.toggle?.isChecked = false
                }
            } else if (isSet) {
                val alarmIntent = Intent(activity.applicationContext, TextToSpeechReceiver::class.java)
                activity.cancelAlarm(activity, alarmIntent)
                activity.binding?.content?.clockOptions?.optionsLayout?.visibility = View.GONE
            }
        }

        private fun onPredictionClick(activity: HomeActivity, view: View) {
            // The shared analytics bundle is reused, so these keys overwrite whatever an earlier
            // event left in it.
            activity.analyticsBundle?.putString("item_id", "8")
            activity.analyticsBundle?.putString("item_name", "predication")
            activity.analyticsBundle?.putString("content_type", "predication_8")
            activity.analytics?.logEvent("select_content", activity.analyticsBundle)
            activity.openScreen(3)
        }

        private fun showDexterError(activity: HomeActivity, error: DexterError) {
            activity.showToast(error.name)
        }
    }

    private fun checkLockService(activity: HomeActivity) {
        if (activity.isDestroyed) return
        // Throws if lockController has not been assigned, so this must only run after it is set
        // up.
        if (activity.lockController!!.isLockEnabled()) {
            val apiLevel = Build.VERSION.SDK_INT
            Log.d("apiLevel", "V->  $apiLevel")
            // From O_MR1 upward the service is started as a foreground service. Lower levels use a
            // plain startService.
            if (apiLevel >= Build.VERSION_CODES.O_MR1) {
                activity.startForegroundService(Intent(activity, LockScreenServiceNew::class.java))
            } else {
                activity.startService(Intent(activity, LockScreenServiceNew::class.java))
            }
            // "lockRunning" records that the service was started, so the disabled branch only
            // calls stopService when a start happened earlier.
            activity.getAppPreference().putBoolean("lockRunning", true)
        } else {
            if (activity.getAppPreference().getBoolean("lockRunning")) {
                activity.stopService(Intent(activity, LockScreenServiceNew::class.java))
            }
            activity.getAppPreference().putBoolean("lockRunning", false)
        }
    }

    /**
     * Positions 1 and 3 navigate through an interstitial and return early. Positions 3 and 7 need
     * a network connection. Any position outside 1 to 8 leaves intent null and nothing is started.
     */
    private fun openScreen(position: Int) {
        var intent: Intent? = null
        when (position) {
            1 -> {
                val adUnitId = getResources().getString(com.callanix.speakingclock.watchapp.R.string.Interstitial_live_weather_setting)
                showInterstitialThenNavigate(adUnitId, 1)
                return
            }
            2 -> intent = Intent(this, SetClockActivity::class.java).putExtra("clock_value", 1)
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
            8 -> intent = Intent(this, AntiTheftActivity::class.java).putExtra("capture", false)
        }

        intent?.let { startActivity(it) }
    }

    // Cycles the analog clock through its faces, wrapping back to the first after the seventh.
    private fun nextClockStyle() {
        // selectedTab stays in 0..7. Tab 5 and the wrap to tab 0 both show style 7.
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
     * This face pairs dial 7 with needle set 1.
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
     * Positions other than 1 to 3 do nothing.
     */
    private fun openSettingScreen(key: String, value: Int, position: Int) {
        when (position) {
            1 -> {
                // All five indices get the same value, so the background, the three needles and
                // the wallpaper stay matched.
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
                // The value is written before DigitalClockSetting is started.
                this.getAppPreference().putInt(key, value)
                Log.d("wotking", "$key  && $value")
                val intent = Intent(this, DigitalClockSetting::class.java)
                startActivity(intent)
            }
        }
    }

    private fun showRateDialog() {
        // This is recorded as soon as the dialog is built, before the user rates or closes it.
        this.getAppPreference().putBoolean("bolean", true)
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled with back or an outside tap, so only the rating bar and
        // the two buttons close it.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_rate_me_dialog)

        val ratingBar = dialog?.findViewById<RatingBar>(R.id.ratingBar)
        val closeButton = dialog?.findViewById<Button>(R.id.dialogOkBtn)

        ratingBar?.setOnRatingBarChangeListener { ratingBarChanged, rating, _ ->
            val ratingCount = ratingBar.rating
            // A rating of 0 keeps the dialog open and asks for a star.
            if (ratingCount > 0f) {
                // Ratings of 1 to 3 are thanked and marked as rated without opening the store.
                if (ratingCount <= 3f) {
                    Toast.makeText(this@HomeActivity, "Thank you", Toast.LENGTH_SHORT).show()
                    this@HomeActivity.getAppPreference().putBoolean("IS_RATED", true)
                    dialog?.dismiss()
                } else {
                    val uri = Uri.parse("market://details?id=" + applicationContext.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
                    // with MULTIPLE_TASK opens it in its own task.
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
}
