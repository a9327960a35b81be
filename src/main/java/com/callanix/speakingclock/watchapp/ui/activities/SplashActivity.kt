/*
 * Runs the launch screen: it resets per-session flags, pulls remote ad and call-to-action
 * settings, checks past in-app purchases, then runs a countdown that decides when to leave.
 * Control goes from onCreate through an optional consent request into startTimer, whose first call
 * also runs startInitialAds to set up ads and load the splash interstitial. Either the countdown's
 * onFinish or one of the interstitial callbacks calls navigateNext, which picks the language,
 * privacy, intro or main screen from stored preferences and finishes this activity. The shared
 * fields isPaused, isTimerFinished, isTimerStarted and timeoutMillis tie these paths to onPause
 * and onResume, so a paused splash resumes its countdown instead of navigating while hidden.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.loader.AdLoader
import app.ads.AdManager
import adshelper.AdsHelper
import app.databinding.ShapeableCardBinding
import app.di.DimenIds
import app.di.ResourceIds
import app.di.StringIds
import app.dialog.SplashAdDialog
import app.interstitial.InterstitialAdUtils
import admob.consent.AdmobConsentForm
import ads.settings.AdConfig
import adsettings.CtaConfig
import adsettings.RemoteAdConfig
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.advert.CtaRemoteConfigModel
import com.callanix.speakingclock.watchapp.advert.RemoteAppConfigModel
import com.callanix.speakingclock.watchapp.advert.RemoteConfigModel
import com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen.IntroSliderScreen
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.setAdFreeDialogShowed
import com.example.adssdk.open_app_ad.OpenAppAd
import com.example.adssdk.remote_config.RemoteConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ThemeHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Filled in onCreate and written to preferences as displayHeight and displayWidth in pixels;
     * set to null in onDestroy.
     */
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Splash layout binding; onResume writes three text views through it, and onDestroy nulls it,
     * so every access goes through the safe-call operator.
     */
    private var binding: ShapeableCardBinding? = null
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Kept in a field so the coroutine in checkOldPurchased can build the client and hand a local
     * copy to its connection callback.
     */
    private var billingClient: BillingClient? = null
    /**
     * True from onPause until onResume; navigateNext, onFinish and every interstitial callback
     * check it, so no screen change is started while the activity is not in front.
     */
    private var isPaused: Boolean = false
    /**
     * Set only when the countdown reaches onFinish while not paused; after that the interstitial
     * callbacks shorten the remaining time instead of navigating themselves.
     */
    private var isTimerFinished: Boolean = false
    /**
     * Set by the first startTimer call; it limits startInitialAds to one run and tells onResume
     * whether a countdown exists to restart, which is not yet the case while the consent form is
     * still open.
     */
    private var isTimerStarted: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Serves as both the countdown length picked in onCreate and the time left: onTick overwrites
     * it every second, interstitial callbacks may set it to 2000, and onResume restarts the
     * countdown from whatever it holds.
     */
    private var timeoutMillis = 20000L
    /**
     * Built only when first touched; onFinish shows it for three seconds before navigating, and
     * onPause and onDestroy dismiss it if it is showing.
     */
    private val loadingAdDialog: SplashAdDialog by lazy { SplashAdDialog(this) }
    private val logTag: String = "SplashActivity"


    /**
     * Back presses on the splash are only logged; super is not called, so back does not close this
     * screen.
     */
    override fun onBackPressed() {
        firebaseAnalytics("splash_back_press","clickSplashBackBtn")

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(ResourceIds.splashBackground)
        ThemeHelper.applyTheme(this, getPreferences())
        firebaseAnalytics("SplashOpen", "SplashOpen")
        binding = ShapeableCardBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // These flags hold state from an earlier session, so each launch starts with the ad-free
        // dialog and rewarded-shown flags false.
        setAdFreeDialogShowed(false)
        AdConfig.rewardedShown = false
        TTSEngineManager(this@SplashActivity)

        resetFirstRunFlags()

        // The metrics are filled from the default display right after the field is assigned, so
        // both let blocks run and store pixel height and width.
        this.displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(this.displayMetrics)

        this.displayMetrics?.let {
            getPreferences()?.setInt("displayHeight", it.heightPixels)
        }
        this.displayMetrics?.let {
            getPreferences()?.setInt("displayWidth", it.widthPixels)
        }

        // With a network and the inApp preference not true, the three remote-config fetches and
        // the purchase check start and the countdown gets 20000 ms; otherwise no fetches run and
        // it gets 3000 ms. The preference is read before checkOldPurchased is called, so a
        // purchase found during this launch changes the choice only on the next launch.
        timeoutMillis = if (AdManager.isNetworkAvailable(applicationContext) && !AppPreferenceImpl(applicationContext).getBoolean(
                "inApp", false)
        ) {
            firebaseAnalytics("Splash_NetworkAvailable", "Splash_NetworkAvailable")
            initRemoteConfig()
            fetchRemoteAppConfig()
            fetchRemoteCtaConfig()
            checkOldPurchased()
            20000L
        } else {
            firebaseAnalytics("SplashActivity_NetworkNotAvailable", "SplashActivity_NetworkNotAvailable")
            3000L
        }
        fetchOnlineClocks()

        // Uses the MyApplication flag, not the preference above. When ads may apply, the countdown
        // starts only once the consent form request calls back; otherwise it starts at once, in
        // both cases with the timeout chosen above.
        if (!MyApplication.isInApp && AdManager.isNetworkAvailable(this@SplashActivity)) {
            val consent = AdmobConsentForm.createBuilder(this)
            val consentInformation = consent.build()
            consentInformation.requestConsentForm {
                startTimer(timeoutMillis)
            }

        }else{
            startTimer(timeoutMillis)
        }

    }

    /**
     * Connects to Play Billing on a background coroutine and, once setup reports OK, queries
     * in-app product purchases. Any other setup or query result, or a disconnect, leaves the
     * stored inApp state as it was.
     */
    private fun checkOldPurchased() {
        CoroutineScope(Dispatchers.Default).launch {
            billingClient = BillingClient.newBuilder(this@SplashActivity)
                .enablePendingPurchases()
                .setListener { _, _ -> }
                .build()

            // Local non-null copy so the listener closures query through the same client even
            // though the field is a var.
            val client = billingClient ?: return@launch
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.

                        client.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP).build()
                        ) { billingResult, list ->
                            if (billingResult.responseCode == BillingResponseCode.OK) {

                                // Any returned purchase counts as purchased; an empty list writes
                                // false, clearing a true value stored on an earlier launch.
                                val isPurchased = list.isNotEmpty()
                                if (isPurchased) {
                                    Log.e("devTest", list.toString())
                                }
                                // The result goes to three places: the inApp preference that
                                // onCreate reads on the next launch, the MyApplication flag read
                                // by onFinish and the consent check, and AdLoader.
                                AppPreferenceImpl(this@SplashActivity).setBoolean(
                                    "inApp",
                                    isPurchased
                                )
                                MyApplication.isInApp = isPurchased
                                AdLoader.updateInApp(MyApplication.isInApp)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Fetches the JSON string under DimenIds.appJson, passing app_json_141 as the map key, parses
     * it with Gson and copies seven booleans into AdConfig, each true when the model or its field
     * is null. Failure only logs. Nothing waits for this call; the countdown runs regardless.
     */
    private fun fetchRemoteAppConfig() {
        RemoteConfiguration(this).initializeConfig(
            paramKey = DimenIds.appJson,
            hashMapKey = "app_json_141",
            onSuccess = {
                val g = Gson()
                val remoteConfigModel: RemoteAppConfigModel? =
                    g.fromJson(it, RemoteAppConfigModel::class.java)
                firebaseAnalytics("Splash_APP_RemoteConfig_onSuccess", "Splash_APP_RemoteConfig_onSuccess")

                AdConfig.clockAdEnabled = remoteConfigModel?.val_consent_form_show ?: true
                AdConfig.startupAdShown = remoteConfigModel?.val_intro_buttons_yellow_theme ?: true
                AdConfig.splashAdLoaded = remoteConfigModel?.val_privacy_ad_ab_testing ?: true
                AdConfig.languageSelectAdEnabled = remoteConfigModel?.val_intro_ad_ab_testing ?: true
                AdConfig.appInForeground = remoteConfigModel?.val_skip_privacy_intro_ab_testing ?: true
                AdConfig.adShowing = remoteConfigModel?.val_fullscreen_main_feature_ab_testing ?: true
                AdConfig.startupAdEnabled =
                    remoteConfigModel?.val_native_main_without_media_ab_testing ?: true
                logMessage(remoteConfigModel.toString())
                logMessage("val_consent_form_show : ${AdConfig.clockAdEnabled}")
                logMessage("val_intro_buttons_yellow_theme : ${AdConfig.startupAdShown}")
                logMessage("val_privacy_ad_ab_testing : ${AdConfig.splashAdLoaded}")
                logMessage("val_intro_ad_ab_testing : ${AdConfig.languageSelectAdEnabled}")
                logMessage("val_skip_privacy_intro_ab_testing : ${AdConfig.appInForeground}")
                logMessage("val_fullscreen_main_feature_ab_testing : ${AdConfig.adShowing}")
                logMessage("val_native_main_without_media_ab_testing : ${AdConfig.startupAdEnabled}")
            },
            onFailure = {
                firebaseAnalytics("Splash_APP_RemoteConfig_onFailure", "Splash_APP_RemoteConfig_onFailure")
                logMessage("exception in app remote-config")
            })
    }

    /**
     * Fetches the call-to-action JSON, stores the parsed model in CtaConfig.model and copies eight
     * radius values into AdConfig percent fields. Each elvis falls back to the field's current
     * value, so a model holding only val_cta_exit_radius changes openAppPercent and leaves the
     * other seven untouched; a null model leaves all eight as they were but still sets
     * CtaConfig.model to null.
     */
    private fun fetchRemoteCtaConfig() {
        RemoteConfiguration(this).initializeConfig(
            paramKey = DimenIds.ctaJson,
            hashMapKey = "cta_json_141",
            onSuccess = {
                val g = Gson()
                val ctaModel: CtaRemoteConfigModel? = g.fromJson(it, CtaRemoteConfigModel::class.java)
                firebaseAnalytics("Splash_CTA_RemoteConfig_onSuccess", "Splash_CTA_RemoteConfig_onSuccess")

                CtaConfig.model = ctaModel

                AdConfig.introPercent =
                    CtaConfig.model?.val_cta_main_top_radius ?: AdConfig.introPercent

                AdConfig.splashPercent =
                    CtaConfig.model?.val_cta_language_radius ?: AdConfig.splashPercent

                AdConfig.interstitialPercent =
                    CtaConfig.model?.val_cta_intro_radius ?: AdConfig.interstitialPercent

                AdConfig.nativePercent =
                    CtaConfig.model?.val_cta_speaking_clock_radius
                        ?: AdConfig.nativePercent

                AdConfig.rewardedPercent =
                    CtaConfig.model?.val_cta_speaking_date_radius ?: AdConfig.rewardedPercent

                AdConfig.openAppPercent =
                    CtaConfig.model?.val_cta_exit_radius ?: AdConfig.openAppPercent

                AdConfig.bannerPercent =
                    CtaConfig.model?.val_cta_setting_radius ?: AdConfig.bannerPercent

                AdConfig.exitPercent =
                    CtaConfig.model?.val_cta_speak_weather_radius ?: AdConfig.exitPercent

            },
            onFailure = {
                firebaseAnalytics("Splash_CTA_RemoteConfig_onFailure", "Splash_CTA_RemoteConfig_onFailure")

                logMessage("exception in app remote-config")
            })
    }

    /**
     * These CheckForImage and AdConfig values are globals that outlive the activity, so without
     * this reset each launch would inherit the previous session's screen, call, counter and player
     * state and the five per-clock first-run preferences.
     */
    private fun resetFirstRunFlags() {
        CheckForImage.IS_SCREEN_ACTIVE = true
        CheckForImage.IS_SHOW_OPEN_AD = true
        CheckForImage.IS_CALL_RECEIVED = false
        AdConfig.adCounter = 0
        CheckForImage.SPEAKING_CLOCK_AD_NOT_SHOW = false
        CheckForImage.IS_EXO_PLAYER_RUNNING = false
        getPreferences()?.setBoolean("aod_first", false)
        getPreferences()?.setBoolean("screen_saver_first", false)
        getPreferences()?.setBoolean("analog_first", false)
        getPreferences()?.setBoolean("neon_first", false)
        getPreferences()?.setBoolean("digital_first", false)
    }

    /**
     * Called from the countdown, the loading-dialog coroutine and the interstitial callbacks. The
     * guard turns a call into a no-op once the splash is paused, finishing or destroyed; since
     * finish() runs at the end, a second caller after a successful navigation returns at once.
     */
    private fun navigateNext() {
        if (isDestroyed || isFinishing || isPaused) return
        val pref = getPreferences() ?: return
        val intent: Intent

        // Checks run in order: no LANG_SELECT goes to the language screen; otherwise isFirstTime1
        // false goes to privacy; otherwise SHOW_INTRO_SCREEN goes to the intro; otherwise main. A
        // fresh install with nothing stored lands on the language screen; with LANG_SELECT and
        // isFirstTime1 true and SHOW_INTRO_SCREEN false it lands on main.
        when {
            !pref.getBoolean(CheckForImage.LANG_SELECT, false) -> {
                firebaseAnalytics("move_Splash_to_LanguageScreen", "movingFromSplash")
                intent = Intent(this@SplashActivity, LanguageSelectActivity::class.java)
                intent.putExtra(CheckForImage.IS_LANG_FIRST, true)
            }

            getPreferences()?.getBoolean("isFirstTime1", false) == false -> {
                firebaseAnalytics("move_Splash_to_PrivacyScreen", "movingSplashToPrivacy")
                intent = Intent(this@SplashActivity, PrivacyActivity::class.java)
            }

            // SHOW_INTRO_SCREEN defaults to true, so the intro shows until something stores false
            // under that key.
            getPreferences()?.getBoolean("SHOW_INTRO_SCREEN", true) ?: return -> {
                firebaseAnalytics("move_Splash_to_IntroSlider", "movingFromSplashToIntroSlider")
                intent = Intent(
                    this@SplashActivity,
                    IntroSliderScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            else -> {
                // Main screen receives isSpeakTesting=true only when the CheckForImage flag is
                // set; both paths log the same event.
                if (CheckForImage.val_ab_testing_speaking) {
                    firebaseAnalytics("move_Splash_to_MainScreen", "movingSplashToMain")
                    intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("isSpeakTesting", true)
                } else {
                    firebaseAnalytics("move_Splash_to_MainScreen", "movingSplashToMain")
                    intent = Intent(this@SplashActivity, MainActivity::class.java)
                }
            }
        }
        // The next screen is started and this one finished before the interstitial show request is
        // made.
        startActivity(intent)
        finish()

        // Show callbacks only log events, except onAdShow, which also clears
        // AdManager.primaryPlacement, the field that onFinish checks before showing the loading
        // dialog.
        InterstitialAdUtils(this, logTag).showMidAd(
            getString(StringIds.splashInterstitialPrimary),
            getString(StringIds.splashInterstitialSecondary),
            setModel = true,
            isShow = true,
            onAdShow = {
                firebaseAnalytics("splash_screen_fullScreenAdShow", "splash_screen_fullScreenAdShow->click")
                AdManager.primaryPlacement = null
            },
            onAdDismissed = {
                firebaseAnalytics("splash_screen_fullScreenAdDismissed", "splash_screen_fullScreenAdDismissed->click")

            },
            onAdFailedToShow = {
                firebaseAnalytics("splash_screen_fullScreenAdFailedToShow", "splash_screen_fullScreenAdFailedToShow->click")

            },
            onAdNotAvailable = {
                firebaseAnalytics("splash_screen_fullScreenAdNotAvailable", "splash_screen_fullScreenAdNotAvailable->click")

            }
        )
    }


    /**
     * One-time ad setup run from the first startTimer call: builds AdLoader with the purchase flag
     * and test device ids, initializes AdsHelper with empty callbacks, then loads the splash
     * interstitial, whose callbacks may end the splash before the countdown does.
     */
    private fun startInitialAds() {
        try {
            AdLoader(
                this,
                MyApplication.isInApp,
                MyApplication.testDeviceIds,
                "release",
                "appProd"
            )
            AdsHelper.initialize(
                packageName = packageName,
                onInitializationSuccess = {},
                onInitializationFailed = {})

            // Without preferences the method returns before the interstitial load, leaving the
            // countdown as the only way to navigate.
            val preferences = getPreferences() ?: return
            // When isFirstTime1 is already true, interstitial readiness is flagged and an open-app
            // ad is preloaded as well.
            if (preferences.getBoolean("isFirstTime1", false)) {
                Log.d("RemoteConfig", "initRemoteConfig: main top preload")
                AdManager.interstitialReady = true
                AdConfig.loadOpenAppAd(this)
            }

                // Every callback follows one rule: if the splash is paused or the countdown
                // already finished, set timeoutMillis to 2000 so a later onResume restarts a
                // two-second countdown; otherwise cancel the countdown and navigate now. A load at
                // 6 s with the splash in front navigates at once; a load while paused with 12000
                // left makes the resume countdown 2000.
                InterstitialAdUtils(this, logTag).loadMidAd(
                    getString(StringIds.splashInterstitialPrimary),
                    getString(StringIds.splashInterstitialSecondary),
                    setModel = true,
                    isShow = true,
                    onAdAlreadyLoaded = {
                        firebaseAnalytics("fullscreen_splash_adAlreadyLoaded", "fullscreen_splash_screen->loaded")
                        lifecycleScope.launch {
                            // Already-loaded case waits 3000 ms first so the splash stays up at
                            // least that long; lifecycleScope cancels the wait if the activity is
                            // destroyed.
                            delay(3000)
                            if (isPaused || isTimerFinished) {
                                timeoutMillis = 2000
                            } else {
                                countDownTimer?.cancel()
                                navigateNext()
                            }
                        }
                    },
                    onAdLoaded = { time ->
                        firebaseAnalytics(
                            time,
                            time
                        )
                        firebaseAnalytics("fullscreen_splash_adLoaded", "fullscreen_splash_screen->loaded")
                            if (isPaused || isTimerFinished) {
                                timeoutMillis = 2000
                            } else {
                                countDownTimer?.cancel()
                                navigateNext()
                            }

                    },
                    onAdFailedToLoad = { failedMessage, timeLoad ->
                        firebaseAnalytics(
                            failedMessage,
                            failedMessage
                        )
                        firebaseAnalytics(
                            timeLoad,
                            timeLoad
                        )
                        firebaseAnalytics("fullscreen_splash_adFailed", "fullscreen_splash_screen->failed")
                            if (isPaused || isTimerFinished) {
                                timeoutMillis = 2000
                            } else {
                                countDownTimer?.cancel()
                                navigateNext()
                            }

                    },
                    onAdValidate = {
                        firebaseAnalytics("fullscreen_splash_adValidate", "fullscreen_splash_screen->failed")
                        lifecycleScope.launch {
                            // Validate case waits 2000 ms before applying the same
                            // paused-or-finished check.
                            delay(2000)
                            if (isPaused || isTimerFinished) {
                                timeoutMillis = 2000
                            } else {
                                countDownTimer?.cancel()
                                navigateNext()
                            }

                        }

                    }
                )
            } catch (e: Exception) {
                // Exceptions are printed and swallowed; startTimer creates the countdown after
                // this returns, so navigation still happens when it finishes.
                e.printStackTrace()
            }
        }



    /**
     * The parameter shadows the field, so onTick writes the remaining time through
     * this@SplashActivity. Any previous countdown is cancelled first, so a restart from onResume
     * never leaves two running.
     */
    private fun startTimer(timeoutMillis: Long) {
        if (!isTimerStarted) {
            startInitialAds()
        }

        isTimerStarted = true
        countDownTimer?.cancel()
        // Ticks every 1000 ms; starting at 20000 and pausing after about 5 s leaves about 15000
        // stored, and resume restarts from that.
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                this@SplashActivity.timeoutMillis = millisUntilFinished
                Log.e("devTesting", this@SplashActivity.timeoutMillis.toString())
            }

            // Reaching the end while paused does nothing: isTimerFinished stays false and onResume
            // restarts from the last stored tick value.
            override fun onFinish() {
                if (!isPaused) {
                    isTimerFinished = true
                    // The three-second loading dialog appears only with a network, no purchase and
                    // no primary placement; otherwise it navigates at once. If the splash is
                    // paused during the delay, onPause dismisses the dialog and the later
                    // navigateNext returns at its guard.
                    if (AdManager.isNetworkAvailable(this@SplashActivity) && !MyApplication.isInApp && AdManager.primaryPlacement == null) {
                        lifecycleScope.launch {
                            loadingAdDialog.show()
                            delay(3000)
                            loadingAdDialog.dismiss()
                            navigateNext()
                        }
                    } else {
                        navigateNext()
                    }
                }
            }
        }
        countDownTimer?.start()
    }
    /**
     * Writes every debug value at error level under the devTesting tag.
     */
    private fun logMessage(value: Any?){
        Log.e("devTesting",value.toString())
    }

    /**
     * Fetches the ads JSON under DimenIds.adsJson, parses it into RemoteConfigModel and passes it
     * to RemoteAdConfig.update before copying fields into OpenAppAd and AdConfig. High and medium
     * open-app tiers are switched off in every case; nothing waits for this callback.
     */
    private fun initRemoteConfig() {
        firebaseAnalytics("SplashScreen_initRemoteConfig", "SplashScreen_initRemoteConfig")
        RemoteConfiguration(this).initializeConfig(
            paramKey = DimenIds.adsJson,
            hashMapKey = "ads_key_141",
            onSuccess = {
                firebaseAnalytics("Splash_ADS_RemoteConfig_onSuccess", "Splash_ADS_RemoteConfig_onSuccess")

                try {
                    val g = Gson()
                    val remoteConfigModel: RemoteConfigModel? =
                        g.fromJson(it, RemoteConfigModel::class.java)
                    RemoteAdConfig.update(remoteConfigModel)

                    // Setting  Open App ads
                    OpenAppAd.setRemoteHighEnabled(false)
                    OpenAppAd.setRemoteMediumEnabled(false)
                    // app_open_l drives both the low open-app tier and splashAdEnabled, true when
                    // missing.
                    OpenAppAd.setRemoteLowEnabled(remoteConfigModel?.app_open_l ?: true)

                    // Setting  Open App ads
                    AdConfig.splashAdEnabled = remoteConfigModel?.app_open_l ?: true
                    AdConfig.exitAdEnabled = remoteConfigModel?.privacy_app_open_l ?: true
                    AdConfig.nativeAdEnabled = remoteConfigModel?.intro_app_open_l ?: true

                    // Setting Native and banner ads
                    AdConfig.bannerAdEnabled = remoteConfigModel?.banner_speaking_language ?: true
                    AdConfig.exitDialogAdEnabled = remoteConfigModel?.native_setting_l ?: true
                    AdConfig.introAdEnabled = remoteConfigModel?.native_speak_weather_l ?: true
                    AdConfig.openAppAdEnabled = remoteConfigModel?.native_main_top_l ?: true
                    AdConfig.rewardedAdEnabled = remoteConfigModel?.native_language_l ?: true
                    AdConfig.interstitialAdEnabled = remoteConfigModel?.native_intro_l ?: true
                    AdConfig.themeAdEnabled = remoteConfigModel?.native_main_center_l ?: true
                    AdConfig.privacyAdEnabled = remoteConfigModel?.native_speaking_clock_l ?: true
                    AdConfig.splashScreenAdEnabled = remoteConfigModel?.native_speaking_date_l ?: true
                    AdConfig.nativeExitAdEnabled = remoteConfigModel?.native_exit_l ?: true
                    // Setting Interstitials ads
                    AdConfig.languageDialogAdEnabled = remoteConfigModel?.fullscreen_privacy_l ?: true
                    AdConfig.interstitialSplashAdEnabled = remoteConfigModel?.fullscreen_all_clock_l ?: true
                    AdConfig.privacyScreenAdEnabled = remoteConfigModel?.fullscreen_main_feature_l ?: true
                    AdConfig.openAppSplashEnabled = remoteConfigModel?.fullscreen_intro_l ?: true
                    // The only flag that defaults to false: a missing fullscreen_back_press_l
                    // keeps it off, while every other missing value turns its flag on.
                    AdConfig.fullscreenBackPressEnabled = remoteConfigModel?.fullscreen_back_press_l ?: false
                    AdConfig.speakingClockAdEnabled = remoteConfigModel?.rewarded_apply_theme_l ?: true
                    AdConfig.introScreenAdEnabled = remoteConfigModel?.fullscreen_main_feature_ab_testing ?: true
                    AdConfig.ratingAdEnabled = remoteConfigModel?.native_main_top_without_scroll_l ?: true

                    logMessage(remoteConfigModel!!)
                    logMessage("app_open_l : ${AdConfig.splashAdEnabled}")
                    logMessage("banner_speaking_language : ${AdConfig.bannerAdEnabled}")
                    logMessage("native_setting_l : ${AdConfig.exitDialogAdEnabled}")
                    logMessage("native_speak_weather_l : ${AdConfig.introAdEnabled}")
                    logMessage("native_main_top_l : ${AdConfig.openAppAdEnabled}")
                    logMessage("native_language_l : ${AdConfig.rewardedAdEnabled}")
                    logMessage("native_main_center_l : ${AdConfig.themeAdEnabled}")
                    logMessage("native_speaking_clock_l : ${AdConfig.privacyAdEnabled}")
                    logMessage("native_speaking_date_l : ${AdConfig.splashScreenAdEnabled}")
                    logMessage("native_exit_l : ${AdConfig.nativeExitAdEnabled}")
                    logMessage("fullscreen_privacy_l : ${AdConfig.languageDialogAdEnabled}")
                    logMessage("fullscreen_all_clock_l : ${AdConfig.interstitialSplashAdEnabled}")
                    logMessage("fullscreen_main_feature_l : ${AdConfig.privacyScreenAdEnabled}")
                    logMessage("fullscreen_intro_l : ${AdConfig.openAppSplashEnabled}")
                    logMessage("fullscreen_back_press_l : ${AdConfig.fullscreenBackPressEnabled}")
                    logMessage("rewarded_apply_theme_l : ${AdConfig.speakingClockAdEnabled}")
                    logMessage("privacy_app_open_l : ${AdConfig.exitAdEnabled}")
                    logMessage("intro_app_open_l : ${AdConfig.nativeAdEnabled}")
                    logMessage("native_intro_l : ${AdConfig.interstitialAdEnabled}")
                    logMessage("fullscreen_main_feature_ab_testing : ${AdConfig.introScreenAdEnabled}")
                    logMessage("native_main_top_without_scroll_l : ${AdConfig.ratingAdEnabled}")

                } catch (e: java.lang.Exception) {
                    // Exceptions from parsing or assignment are printed; flags assigned before the
                    // failure keep their new values, the rest keep their old ones.
                    e.printStackTrace()
                }
            },
            onFailure = {
                firebaseAnalytics("Splash_ADS_RemoteConfig_onFailure", "Splash_ADS_RemoteConfig_onFailure")

            })


    }

    /**
     * Cancelling the countdown and dismissing the dialog keeps neither from acting on a destroyed
     * activity; interstitial readiness is reset and the held references are dropped.
     */
    override fun onDestroy() {
        firebaseAnalytics("Splash_Dev_onDestroy", "Splash_Dev_onDestroy")
        AdManager.interstitialReady = false
        countDownTimer?.cancel()
        if (loadingAdDialog.isShowing) loadingAdDialog.dismiss()
        remoteConfig = null
        displayMetrics = null
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        firebaseAnalytics("Splash_dev_onPause", "Splash_dev_onPause")
        // isPaused is set before cancelling so pending coroutine and ad callbacks fall into their
        // paused branch; timeoutMillis keeps the last tick value for the resume.
        isPaused = true
        countDownTimer?.cancel()
        if (loadingAdDialog.isShowing) loadingAdDialog.dismiss()
        // The global screen-active flag goes false while the splash is out of view;
        // resetFirstRunFlags sets it true again on the next launch.
        CheckForImage.IS_SCREEN_ACTIVE = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Restarts only if a countdown was already started, using the remaining time; while the
        // consent form is pending, its callback makes the first start.
        if (isTimerStarted) {
            startTimer(timeoutMillis)
        }

        firebaseAnalytics("Splash_DevonResume", "Splash_DevonResume")
        // The three texts are set from StringIds on every resume.
        binding?.titleText?.text = getString(StringIds.titleString)
        binding?.detailText?.text = getString(StringIds.detailString)
        binding?.subtitleText?.text = getString(StringIds.subtitleString)
    }

}
