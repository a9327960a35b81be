/*
 * Shows a list of locales for the user to pick, saves the pick in preferences and then opens the
 * next screen. onCreate inflates the layout and reads the first-launch extra. It then collects the
 * locale list into the adapter and wires the done button. The done button writes "localeString"
 * and calls navigateNext, which picks Privacy, intro slider or MainActivity from the first-launch
 * extra, AdConfig.isAppInForeground and stored flags. A native ad loads only on first launch with
 * network available. onDestroy drops all references and resets the static flags that other screens
 * read.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.databinding.NativeAdBinding
import app.databinding.ProgressListBinding2
import app.model.AdListener as LanguageModel
import app.di.StringIds
import app.speech.getLocales
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen.IntroSliderScreen
import com.callanix.speakingclock.watchapp.ui.adpater.LanguageSelectAdapter
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.getCallBackFlow
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.show
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker
import com.zeugmasolutions.localehelper.Locales
import kotlinx.coroutines.launch
import ads.settings.AdConfig
import theme.ThemeHelper

class LanguageSelectActivity : Hilt_LanguageSelectActivity() {
    private var binding: ProgressListBinding2? = null
    private var adapter: LanguageSelectAdapter? = null
    /**
     * Read from the IS_LANG_FIRST extra in onCreate. It decides back-press handling, whether
     * fetchOnlineClocks and the native ad run, and which branch navigateNext takes.
     */
    private var isSelectLanguageFirst = false
    /**
     * Stays null until a row is tapped. The done handler then falls back to an English model built
     * on the spot.
     */
    private var selectedLanguage: LanguageModel? = null
    private var preference: AppPreference? = null


    /**
     * Shows the container and the status view first. A successful load hides only the status view,
     * so the ad stays visible. A failed load or a validate event hides both, so no empty frame
     * remains.
     */
    private fun loadNativeAd() {
        binding?.frameContainer?.show()
        binding?.statusInclude?.root?.show()

        val nativeLayoutBinding = NativeAdBinding.inflate(layoutInflater)
        nativeLayoutBinding.callToAction.cornerRadius = AdConfig.splashPercent
        val nativeAdUtils = NativeAdUtils(
            application,
            "LanguageSelectActivity"
        )
        nativeAdUtils.loadAd(
            getString(StringIds.native_language_ad),
            AdConfig.isRewardedAdEnabled,
            binding?.frameContainer,
            nativeLayoutBinding.root,
            nativeLayoutBinding.iconView,
            nativeLayoutBinding.bodyText,
            nativeLayoutBinding.headlineText,
            nativeLayoutBinding.callToAction,
            null,
            null,
            onAdLoadEvent = { responseTime ->
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("native_language_loaded", "languageLoadedNative")

                binding?.statusInclude?.root?.gone()

            },
            onAdLoadFailure = { error, responseTime ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("native_language_failed_loaded", "languageLoadedNativeFailed")


                binding?.frameContainer?.gone()
                binding?.statusInclude?.root?.gone()
            },
            onAdValidateEvent = {
                firebaseAnalytics("native_language_validate", "languageNativeValidate")

                binding?.frameContainer?.gone()
                binding?.statusInclude?.root?.gone()
            },
            nativeAdType = NativeAdType.PRE_CACHE_AD
        )
    }

    /**
     * super is never called, so on first launch the back press is swallowed and the user must
     * choose a language. Otherwise it goes to MainActivity and finishes.
     */
    override fun onBackPressed() {
        firebaseAnalytics("LanguageSelectedScreen", "LanguageSelectedScreen-> Back")
        if (isSelectLanguageFirst.not()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, preferences)
        firebaseAnalytics("LanguageScreen_Open", "LanguageScreen_Open")
        binding = ProgressListBinding2.inflate(layoutInflater)
        setContentView(binding?.root)

        val requestBuilder = Glide.with(this).load(themeColorRes)
        // If the binding is missing, this return ends onCreate before any list, button or ad
        // wiring happens.
        val imageTwo = binding?.imageTwo ?: return
        requestBuilder.into(imageTwo)

        ScreenTracker().setScreenWithoutEvent("LanguageSelectActivity")

        // Hides the ad slot when offline or when MyApplication.isInApp is set. The block near the
        // end of onCreate can show it again only when both of these checks pass.
        if (!AdManager.isNetworkAvailable(applicationContext) || MyApplication.isInApp) {
            firebaseAnalytics("LanguageScreen_noNetwork", "LanguageScreen_noNetwork")
            binding?.frameContainer?.gone()
        }

        isSelectLanguageFirst = intent.getBooleanExtra(CheckForImage.IS_LANG_FIRST, false)
        // Copied into a static flag so code outside this activity can read the mode. onDestroy
        // resets it to false.
        CheckForImage.IS_SELECT_LANGUAGE_FIRST = isSelectLanguageFirst
        adapter = LanguageSelectAdapter()

        preference = this.let { AppPreferenceImpl(it) }

        // Runs only when the activity was started as the first-launch language step.
        if (isSelectLanguageFirst) fetchOnlineClocks()

        // Static adapter flag, set to false here and again in onDestroy so each instance starts
        // from the same state.
        LanguageSelectAdapter.useSelection = false

        binding?.apply {

            // Every emitted list replaces the adapter data. It also reassigns the layout manager,
            // the adapter and the select listener, so repeated emissions rebuild the list.
            lifecycleScope.launch {
                    // the per-update callback is unused; the list is handled by the collector
                    getCallBackFlow(getLocales(this@LanguageSelectActivity)) { }
                        .collect { list ->
                            debug("list: " + list)
                            debug("list: " + list.size)
                            adapter?.setLanguages(list)

                            recyclerView.layoutManager = LinearLayoutManager(this@LanguageSelectActivity)
                            recyclerView.adapter = adapter
                            adapter?.apply {
                                setOnSelectListener {
                                    selectedLanguage = it
                                    firebaseAnalytics("LanguageSelected_$it", "LanguageSelected -> $it")
                                }
                            }
                        }
                }
            imageThree.clickListener {
                firebaseAnalytics("LanguageSelectedBtnDone", "LanguageSelectedScreen-> checkItem")
                // With a pick, its locale language is stored under "localeString" before
                // navigating. A pick with a null locale stores nothing.
                if (selectedLanguage != null) {
                    selectedLanguage?.apply {
                        locale?.let { preference?.setString("localeString", it.language) }
                    }
                    navigateNext()
                } else {
                    // With no pick, an English default is used and navigation happens first. The
                    // block below writes back the current "localeString", defaulting to "en". For
                    // example, a stored "fr" stays "fr", and with nothing stored it becomes "en".
                    selectedLanguage = LanguageModel(Locales.English, getString(StringIds.default_language_name))
                    navigateNext()
                    selectedLanguage?.apply {
                        locale?.let {
                            preference?.setString(
                                "localeString",
                                preference?.getString("localeString", "en").toString()
                            )
                        }
                    }
                }
            }
        }

        binding?.apply {
            // The ad loads only on first launch while AdConfig.isAppInForeground is false, the
            // network is up and isInApp is false. Otherwise the screen goes immersive and the ad
            // slot stays hidden.
            if (isSelectLanguageFirst && AdConfig.isAppInForeground.not()) {
                if (AdManager.isNetworkAvailable(applicationContext) && MyApplication.isInApp.not()) {
                    frameContainer.show()
                    loadNativeAd()
                }
            } else {
                setImmersiveMode()
                frameContainer.gone()
            }
        }
    }


    override fun onDestroy() {
        // Clears the interstitial-ready flag when leaving while the foreground flag is set.
        // navigateNext sets it to true on that same path.
        if (AdConfig.isAppInForeground) {
            AdManager.setInterstitialReady(false)
        }
        super.onDestroy()
        firebaseAnalytics("LanguageScreen_onDestroy", "LanguageScreen_onDestroy")

        LanguageSelectAdapter.useSelection = false
        // References are nulled so callbacks that arrive after destruction find null bindings and
        // do nothing.
        binding = null
        adapter = null
        selectedLanguage = null
        preference = null
        CheckForImage.IS_SELECT_LANGUAGE_FIRST = false
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics("LanguageScreen_onResume", "LanguageScreen_onResume")
    }

    /**
     * Each branch starts one activity and yields an event name, which is logged before finish
     * closes this screen.
     */
    private fun navigateNext() {
        val logLang = if (isSelectLanguageFirst) {
            if (AdConfig.isAppInForeground.not()) {
                preference?.setBoolean(CheckForImage.LANG_SELECT, true)
                // If preference is null, the comparison is false, so the intro slider opens.
                // applyLocale runs only on the Privacy path.
                if (preference?.getBoolean("isFirstTime1", false) == false) {
                    applyLocale()

                    startActivity(Intent(this, PrivacyActivity::class.java))
                    "LanguageScreen_to_PrivacyActivity"
                } else {
                    startActivity(Intent(this, IntroSliderScreen::class.java))
                    "LanguageScreen_to_IntroActivity"                    }
            } else {
                // Foreground path: marks the interstitial ready, loads the open-app ad and stores
                // three flags. These flags make later launches skip the intro and first-time
                // screens.
                AdManager.setInterstitialReady(true)

                AdConfig.loadOpenAppAd(this)

                preference?.setBoolean("SHOW_INTRO_SCREEN", false)
                preference?.setBoolean(CheckForImage.LANG_SELECT, true)
                preference?.setBoolean("isFirstTime1", true)

                startActivity(Intent(this, MainActivity::class.java))
                "LanguageScreen_skip_to_MainActivity"
                }
        } else {
            // Not the first-launch step, so it returns straight to MainActivity with no transition
            // animation.
            startActivity(Intent(applicationContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                })
            "LanguageScreen_to_MainActivity"
        }
        firebaseAnalytics(logLang, logLang)

        finish()
    }

}
