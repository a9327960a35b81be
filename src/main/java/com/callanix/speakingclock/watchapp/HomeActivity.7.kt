package com.callanix.speakingclock.watchapp

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.activities.SetWallPaperShowActivity
import com.callanix.speakingclock.watchapp.weather.utils.LanguageRepository
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Locale

/**
 * Home screen tap handler. Most taps first log a SELECT_CONTENT event with an item ID, then hand
 * off to a helper, open a screen or request permissions.
 */
open class HomeActivity : BaseActivity(), ActionHandler, View.OnClickListener,
    TextToSpeech.OnInitListener {
    private var binding: HomeBinding? = null
    private var emailIntent: Intent? = null
    private var isEditVisible = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mFirebaseAnalyticsBundle: Bundle? = null
    private var animation: Animation? = null
    private val audioPermission: Array<String>
    private val locationPermission: Array<String>
    var AutoPlay: Boolean = false

    /**
     * NonConstantResourceId is suppressed because R.id values used as `when` branches are flagged
     * when they are not compile-time constants.
     */
    @SuppressLint("ResourceType", "NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            // Odd clocks go to forwardToSpeech with an empty string and even ones go to
            // selectDigitalClock. All of them pass "DigiatL_postion" and 3 as the third argument.
            R.id.digital_clock_1 -> forwardToSpeech("DigiatL_postion", 1, 3, "")
            R.id.digital_clock_2 -> selectDigitalClock("DigiatL_postion", 2, 3)
            R.id.digital_clock_3 -> forwardToSpeech("DigiatL_postion", 3, 3, "")
            R.id.digital_clock_4 -> selectDigitalClock("DigiatL_postion", 4, 3)
            R.id.digital_clock_5 -> forwardToSpeech("DigiatL_postion", 5, 3, "")
            R.id.digital_clock_6 -> selectDigitalClock("DigiatL_postion", 6, 3)
            R.id.digital_clock_7 -> forwardToSpeech("DigiatL_postion", 7, 3, "")
            R.id.digital_clock_8 -> selectDigitalClock("DigiatL_postion", 8, 3)

            R.id.dammyclockone -> {
                // Every branch writes the same three keys into one shared bundle, so each event
                // overwrites the earlier values instead of mixing them. When the bundle or
                // analytics object is null, nothing is logged.
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_ID, "9")
                mFirebaseAnalyticsBundle?.putString(FirebaseAnalytics.Param.ITEM_NAME, "dammy_clock")
                mFirebaseAnalyticsBundle?.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "dammy_clock_9"
                )
                mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, mFirebaseAnalyticsBundle)
                val string = resources.getString(R.string.Interstitial_Analog_clocks)
                // The five analog clocks pass positions 0 to 4 with 1 as the third argument, and
                // are logged as items 9 to 13.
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
            // This logs the same ID and name as Add_alaram, so analytics counts both taps as one
            // item. This tap does nothing else.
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
                // Screensaver one goes through showAdOrSpeak with position 21. Screensavers two
                // and three open SetWallPaperShowActivity directly with positions 20 and 40.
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
            R.id.feedback -> {
                // A new intent is built on each tap, so extras from an earlier tap never carry
                // over.
                emailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type limits the chooser to apps that handle email.
                emailIntent?.type = "message/rfc822"
                emailIntent?.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("feedback@clockapp.example")
                )
                emailIntent?.putExtra(Intent.EXTRA_SUBJECT, "Please give feedback of this App")
                emailIntent?.putExtra(Intent.EXTRA_TEXT, "FeedBack")
                try {
                    // startActivity throws ActivityNotFoundException when no app accepts the
                    // intent. It is caught so the user sees a toast instead of a crash.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } catch (e: ActivityNotFoundException) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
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
                // Request code 5 tells this audio request apart from the location request, which
                // uses code 7.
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
                // The flag mirrors editLayout's visibility, so each tap toggles the layout between
                // VISIBLE and GONE, starting from the flag's false value.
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
                requestPermissions(7, locationPermission)
            }
            R.id.weather_Switch -> onWeatherSwitch(1)
            R.id.Anti_Theif -> logAntiThiefSelection()
            R.id.clock_test -> {
                // Ask for a rating on every tenth tap until the app has been rated
                if (!getAppPreference().getBoolean("IS_RATED")) {
                    // The incremented count is stored before the dialog check, so the next tap
                    // sees the new value.
                    val i = getAppPreference().getInt("clockChangeForReview")
                    Log.d("ratingValue", " count -> $i")
                    getAppPreference().putInt("clockChangeForReview", i + 1)
                    // The test uses the count read before the increment, so stored values 10, 20
                    // and 30 each trigger the dialog. Any multiple of 50 is already a multiple of
                    // 10.
                    if (i % 10 == 0 || i % 50 == 0) {
                        showRatingDialog()
                    }
                }
                // The tap hint is hidden once the clock has been tapped.
                binding?.content?.tapToSpeakText?.visibility = View.GONE
                binding?.content?.clockFace?.startAnimation(animation)
                // Each tap installs a new listener that replaces the last one, so the time is
                // spoken once per finished animation. The animation only runs on a later frame, so
                // attaching the listener after startAnimation still catches onAnimationEnd.
                animation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // The face is redrawn first, so what is shown matches the hour and minute
                        // read next.
                        refreshClock(this@HomeActivity)
                        // The "languageNo" preference must index inside getLanguageCodes(), or
                        // get() throws. The locale only shapes week rules, so hour and minute come
                        // from the default time zone.
                        val instance = Calendar.getInstance(
                            Locale(
                                LanguageRepository.getLanguageCodes()
                                    .get(getAppPreference().getInt("languageNo"))
                            )
                        )
                        // Field 11 is Calendar.HOUR_OF_DAY (0 to 23) and 12 is Calendar.MINUTE, so
                        // 2:05 pm gives i = 14 and i2 = 5.
                        val i = instance.get(11)
                        val i2 = instance.get(12)
                        val locale = LanguageRepository
                        // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a new announcement cuts off
                        // any speech still pending. If getTextToSpeech returns null, nothing is
                        // spoken.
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


}
