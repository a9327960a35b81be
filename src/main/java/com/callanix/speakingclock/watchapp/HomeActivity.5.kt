package com.callanix.speakingclock.watchapp

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.category.Category
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.callanix.speakingclock.watchapp.dialogs.CustomDialog
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverConfig
import com.callanix.speakingclock.watchapp.utils.extensions.showToast
import com.callanix.speakingclock.watchapp.weather.LocationActivity
import com.callanix.speakingclock.watchapp.weather.WeatherSettingsActivity
import com.callanix.speakingclock.watchapp.weather.util.LanguageRepository
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Home screen that routes the user to each section. Most sections are gated behind their own
 * interstitial ad, and the current time is spoken through TextToSpeech.
 */
class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler,
    TextToSpeech.OnInitListener {

    companion object {
        /**
         * Held in the companion object, so one reference is shared by every HomeActivity instance
         * and outlives any single one.
         */
        private var progressDialog: ProgressDialog? = null
    }

    private var wallpaperManager: WallpaperManager? = null
    private var speakAnimation: Animation? = null
    private var hasStarted = false
    private var screenSaverList: List<ScreenSaverConfig>? = null
    private var categoryList: ArrayList<Category>? = null
    private var selectedCategoryList: ArrayList<Category>? = null
    private var mBundle: Bundle? = null
    private var analytics: FirebaseAnalytics? = null
    private var binding: HomeBinding? = null
    private var counter = 0
    private var textToSpeech: TextToSpeech? = null
    private var dialog: Dialog? = null
    private val defaultIndex: Int
    private var isRestarted = false
    private val descriptions: Array<String>
    private var mColorArrays: IntArray? = null
    private var mImageList: IntArray? = null
    private var titles: Array<String>? = null

    /**
     * When check is 1 this opens weather settings with no ad. Otherwise LocationActivity opens
     * after the ad is dismissed, or at once when there is no loaded ad or the user is ad-free.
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
                            // Clearing the reference once shown keeps this ad object from being
                            // shown a second time. A fresh one comes only from the reload on
                            // dismissal.
                            weatherInterstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            weatherInterstitialAd = null
                            startActivity(Intent(this@HomeActivity, LocationActivity::class.java))

                            // Every dismissed interstitial bumps the shared counter and persists
                            // it under "counterValue", whichever section triggered the ad.
                            counter++
                            getAppPreference().putInt("counterValue",counter)

                            Log.d("mInterstitialAd", "onAdDismissedFullScreenContent: " )
                            // The ad is reloaded unless status is the live weather setting key and
                            // the remote switch for interstitials is off. Any other status always
                            // reloads.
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

                        // The section opens only after the ad closes, so the user lands on it once
                        // the ad is gone.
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
                // In the branches without an ad, this opens section 5 whatever check was passed.
                openSection(5)
            }

        }
        else {
            Log.d("mInterstitialAd", "Again: " )
            openSection(5)

        }
    }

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
        // Dexter checks all permissions together. The outcome goes to PermissionListener tagged
        // with requestCode, and a Dexter error is shown to the user as a toast of its name.
        Dexter.withContext(this@HomeActivity)
            .withPermissions(*strings)
            .withListener(PermissionListener(requestCode,this))
            .withErrorListener { dexterError -> showToast(dexterError.name) }
            .check()
    }

    private fun handleSelectionWithoutAd(text: String, first: Int, second: Int, adName: String) {
        // Delegates straight to handleSelection, and no ad is shown on this path.
        handleSelection(text, first, second)
    }

    private fun requestAntiThiefPermissions() {

        // These fields feed the select_content analytics event. If mBundle is null the puts are
        // skipped and logEvent gets null.
        mBundle?.putString("item_id", "5")
        mBundle?.putString("item_name","Anti_thief")
        mBundle?.putString("content_type", "Anti_thief_5")
        analytics?.logEvent("select_content", mBundle)
        // Request code 8 tells PermissionListener that this result belongs to the anti-thief flow.
        requestPermissions(
            8,
            descriptions
        )

    }

    private fun cancelAlarm(context: Context, intent: Intent) {
        try {

            // cancel() matches only a PendingIntent with the same request code, 1200, and an equal
            // intent. It must mirror the one used when scheduling. FLAG_IMMUTABLE is required from
            // Android 12 on.
            val pIntent = PendingIntent.getBroadcast(
                context,
                1200, intent, PendingIntent.FLAG_IMMUTABLE
            )
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarm.cancel(pIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * status, status1 and split are forwarded unchanged to handleSelection. check is the key used
     * to reload the speak ad.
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
            // The count is read before it is incremented, so the rating dialog appears on the call
            // where the stored value was 10 or 50. Once IS_RATED is true, the count stops growing.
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
                // The locale comes from the languageNo index into languageCodes(). It changes
                // locale-specific fields, not the clock. Hour and minute still follow the default
                // time zone.
                val calendar = Calendar.getInstance(
                    Locale(LanguageRepository.languageCodes()[getAppPreference().getInt("languageNo")])
                )
                // HOUR_OF_DAY is 0–23, so 2:05 pm passes hour 14 and minute 5 to timeToSpeech.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                Log.d("timeGetting", "$hour  / min $minute")
                // QUEUE_FLUSH drops any utterance still queued, so repeated taps speak only the
                // latest time.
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

    private fun showCustomDialog() {
        val dialog: Dialog = CustomDialog(this)
        dialog.show()
       val window = dialog.window
        val wlp = window?.attributes
        // The transparent window background lets the dialog's own layout shape show without the
        // default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        // The width is forced to full screen and the height wraps the content. This runs after
        // show(), once the window exists.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    }



}
