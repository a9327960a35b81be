/*
 * Hosts the home screen. onCreate builds an exit bottom sheet, six clock-category adapters and,
 * unless a rewarded ad was shown, a preloaded exit native ad. onViewCreated then wires the taps.
 * Tapping the clock or the arrow moves clockIndex forward, the empty image moves it back, and
 * showClockFace restyles the clock view from four resource lists at that index. Each onResume
 * installs a back handler that either closes open dialogs or locks the drawer and scroll view and
 * shows the exit sheet, whose callbacks unlock them again. The same onResume loads the home native
 * ad when the fragment is attached and consent is not recorded.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.alarm.ClickCallback
import app.ads.AdManager
import billing.BillingListener
import app.databinding.MainDrawerBinding
import app.databinding.NativeAdBinding2
import app.di.StringIds
import app.di.ViewIds
import ads.settings.AdConfig
import clock.ClockConfig
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.extensions.clearFragmentState
import com.callanix.speakingclock.watchapp.extensions.initFragmentState
import com.callanix.speakingclock.watchapp.extensions.onClickPerform
import com.callanix.speakingclock.watchapp.extensions.performOnItemClick
import com.callanix.speakingclock.watchapp.extensions.setFirstInit
import com.callanix.speakingclock.watchapp.ui.adpater.ClockAODAdapter
import com.callanix.speakingclock.watchapp.ui.adpater.ClockAnalogAdapter
import com.callanix.speakingclock.watchapp.ui.adpater.ClockAnimatedAdapter
import com.callanix.speakingclock.watchapp.ui.adpater.ClockDigitalAdapter
import com.callanix.speakingclock.watchapp.ui.adpater.ClockNeonAdapter
import com.callanix.speakingclock.watchapp.ui.adpater.ClockScreenSaverAdapter
import com.callanix.speakingclock.watchapp.ui.dialogs.BottomDialogExit
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.lock
import com.callanix.speakingclock.watchapp.utils.unlock
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import java.util.Locale
import navigation.NavigationHelper
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import theme.ThemeHelper

/**
 * Serves as the click listener for views and as the callback handed to every clock adapter, which
 * reports category taps through onItemClick.
 */
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener, ClickCallback,
    BillingListener {

    var preference: AppPreference? = null

    /**
     * Passed to startAnimation on the clock view after every face change in advanceClock and
     * reverseClock.
     */
    var animation: Animation? = null

    /**
     * Checked together with exitDialog on back press: if either is showing, both are dismissed and
     * the exit sheet stays closed.
     */
    var mainDialog: Dialog? = null
    /**
     * Stopped in onPause, then shut down and cleared in onDestroyView.
     */
    private var speech: TextToSpeech? = null

    /**
     * Built in onCreate and shown by the back handler; onPause dismisses it if it is showing.
     */
    private var bottomExitDialog: BottomDialogExit? = null
    var pendingDialog: Dialog? = null
    var exitDialog: Dialog? = null

    /**
     * When false, the next onResume skips the home ad and resets this to true, so each clearing
     * skips exactly one load.
     */
    var adAllowed: Boolean = true
    /**
     * Current clock face, kept in 0..7 by both step methods, and also part of their analytics
     * event names; starts at 0.
     */
    var clockIndex: Int = 0

    /**
     * All six adapters are created once in onCreate with this fragment as callback and can only be
     * replaced from inside the class.
     */
    var secondListAdapter: ClockAnalogAdapter? = null
        private set
    var fourthListAdapter: ClockDigitalAdapter? = null
        private set
    var sixthListAdapter: ClockScreenSaverAdapter? = null
        private set
    var firstListAdapter: ClockAODAdapter? = null
        private set
    var fifthListAdapter: ClockNeonAdapter? = null
        private set
    var thirdListAdapter: ClockAnimatedAdapter? = null
        private set

    var extraDialog: Dialog? = null


    /**
     * From Android 13 (TIRAMISU) the list also includes POST_NOTIFICATIONS, a runtime permission
     * that only exists from that level.
     */
    @Suppress("DEPRECATION")
    val locationPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_PHONE_STATE, POST_NOTIFICATIONS)
    else arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_PHONE_STATE)

    /**
     * From Android 13 image access is requested through READ_MEDIA_IMAGES; older versions ask for
     * the legacy read and write storage permissions instead.
     */
    @Suppress("DEPRECATION")
    val cameraPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(CAMERA, READ_MEDIA_IMAGES)
    else arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    /**
     * Null until onCreateView inflates it; every use goes through safe calls, so code that runs
     * without a view does nothing.
     */
    var binding: MainDrawerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, none of the setup below runs: the exit sheet, the adapters and the
        // exit ad all stay unset.
        val act = activity ?: return
        // Both callbacks undo the lock that the back handler in onResume puts on the drawer and
        // scroll view; the exit path also runs AdConfig's pending callback and then calls
        // finishAffinity.
        bottomExitDialog = BottomDialogExit(
            activity = act,
            exitCallback = {
                AdConfig.runPendingCallback()
                firebaseAnalytics("mainScreenExitDialog_Exit", "mainScreenExitDialog_Exit->click")
                binding?.drawerLayout?.unlock()
                binding?.scrollView?.setScrollable(true)
                activity?.finishAffinity()
            },
            dismissCallback = {
                firebaseAnalytics("mainScreenExitDialog_RateNow", "mainScreenExitDialog_RateNow->click")
                binding?.drawerLayout?.unlock()
                binding?.scrollView?.setScrollable(true)
            },
        )
        initAdapters()
        // The exit ad is preloaded only while AdConfig.isRewardedShown is false.
        if (!AdConfig.isRewardedShown) {
            loadNativeExit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the activity or preferences is missing, this returns null with no view, leaving
        // binding null for every later safe call.
        ThemeHelper.applyTheme(activity ?: return null, preferences ?: return null)
        firebaseAnalytics("HomeFragment", "onCreateView")
        Log.d("HomeFragment", "going to inflate")
        binding = MainDrawerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("HomeFragment", "inflation completed")
        context?.let { c ->
            Glide.with(c).load(themeColor).into(binding?.menuIcon ?: return)
            speech?.setLanguage(Locale.US)
            initFragmentState()
            setFirstInit()
            setupClickListeners()
            firebaseAnalytics("main_screen_opened", "openedForView")
            // Leaves the drawer and scroll view unlocked, the same state the exit sheet's
            // callbacks restore.
            unlockDrawer()
        }
    }

    private fun initAdapters() {
        // If any constructor throws, the exception is printed and the adapters not yet created
        // stay null.
        try {
            // The Analog, Neon and Animated adapters also take a localized text; the other three
            // get only a name, a list and the callback.
            secondListAdapter = ClockAnalogAdapter(
                "Analog", ClockConfig.ANALOG_CLOCKS, this
                , getString(StringIds.analogAdapterText),
            )
            fifthListAdapter = ClockNeonAdapter(
                "Neon", ClockConfig.NEON_CLOCKS, this, getString(StringIds.neonAdapterText)
            )
            sixthListAdapter = ClockScreenSaverAdapter(
                "ScreenSaver", ClockConfig.SCREEN_SAVER_CLOCKS, this
            )
            firstListAdapter = ClockAODAdapter(
                "AOD", ClockConfig.AOD_CLOCKS, this
            )
            fourthListAdapter =
                ClockDigitalAdapter(
                    "Digital", ClockConfig.DIGITAL_CLOCKS, this
                )
            thirdListAdapter = ClockAnimatedAdapter(
                "CAT_ANIMATED", ClockConfig.ANIMATED_CLOCKS, this, getString(StringIds.animatedAdapterText)
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        binding?.let { b ->
            clickListener(b.avatarImage) {
                firebaseAnalytics("move_Home_to_Settings", "move_Home_to_Settings")
                openFragment(ViewIds.settingsDestination)
            }
            clickListener(b.analogClock) {
                Log.d("HomeFragment", "MainspeakingClock")
                advanceClock("clock_click")
            }
            clickListener(b.arrowImage) {  advanceClock("arrow_click")
                Log.d("HomeFragment", "RightClick")
            }
            clickListener(b.emptyImage) { reverseClock()
                Log.d("HomeFragment", "LeftClick")
            }
            clickListener(b.headerLayout) {
                firebaseAnalytics("move_Home_to_Themes", "move_Home_to_Themes")
                openFragment(ViewIds.themesDestination)
            }
        }
    }

    /**
     * Navigates only while the current destination is still home, so a tap that arrives after
     * navigation has begun does not navigate from another screen.
     */
    private fun openFragment(w: Int){
        runIfVisible {
        val currentDestId =
            NavigationHelper.navController(this@HomeFragment).currentDestination?.id
        if (currentDestId == ViewIds.homeDestination) {
            NavigationHelper.navController(this@HomeFragment).navigate(w)
        }
    }
    }

    private fun advanceClock(s: String) {
            // The event name holds the index before the step; for example, an arrow tap on face 3
            // logs arrow_click_change_clock_num_3 and then shows face 4.
            firebaseAnalytics(s + "_change_clock_num_" + clockIndex, "changingClockNextPosition")
            // Eight clock faces, indices 0..7, wrapping around
            clockIndex = if (clockIndex >= 7) 0 else clockIndex + 1
            showClockFace(clockIndex)
            binding?.analogClock?.startAnimation(animation)
    }

    private fun reverseClock() {
            firebaseAnalytics(
                "left_click_change_clock_num_" + clockIndex,
                "changingClockPreviousPosition"
            )
            // Steps backward with wrap-around: from 0 it goes to 7, from 5 to 4.
            clockIndex = if (clockIndex == 0) 7 else clockIndex - 1
            showClockFace(clockIndex)
            binding?.analogClock?.startAnimation(animation)
    }

    private fun unlockDrawer() {
        firebaseAnalytics("HomeFragment_showExitDialog", "showExitDialog")
        binding?.drawerLayout?.unlock()
        binding?.scrollView?.setScrollable(true)
    }

    /**
     * i indexes four parallel lists from CheckForImage, so each needs at least i+1 entries or get
     * throws; the trailing 0, false, false are fixed arguments for every face.
     */
    fun showClockFace(i: Int) {
        binding?.analogClock?.let { clock -> clock.applyStyle(
            context,
            CheckForImage.listDialBg().get(i).resId,
            CheckForImage.listHourHands().get(i).resId,
            CheckForImage.listMintHands().get(i).resId,
            CheckForImage.listSecHands().get(i).resId,
            0,
            false,
            false
        )
        }
        // Auto-update is enabled again after every restyle, not only once.
        binding?.analogClock?.setAutoUpdate(true)
    }

    private fun loadHomeNativeAd() {
        // A single flag chooses both the ad unit and its enable flag: when set, the alternate id
        // with isRatingAdEnabled; otherwise the regular id with isOpenAppAdEnabled.
        val onScreenAdConfig = if (AdConfig.isStartupAdEnabled) Pair(
            getString(StringIds.homeNativeAdIdAlt), AdConfig.isRatingAdEnabled
        ) else Pair(
            getString(StringIds.homeNativeAdId), AdConfig.isOpenAppAdEnabled
        )

        // The same flag chooses the container in the opposite sense: contentFrame with the
        // firstRow shimmer when unset, and adFrame with secondRow when set.
        val (adLayout, shimmer) = if (!AdConfig.isStartupAdEnabled) Pair(
            binding?.contentFrame, binding?.firstRow
        ) else Pair(
            binding?.adFrame, binding?.secondRow
        )

        adLayout?.visibility = View.VISIBLE

        // The shimmer shows only while the container is empty, so a resume with an ad already in
        // place does not bring the placeholder back.
        if (adLayout?.childCount == 0) {
            shimmer?.root?.visibility = View.VISIBLE
        }

        // A fresh ad layout is inflated on every call, with the button corner radius taken from
        // AdConfig.introPercent.
        val nativeScreen = NativeAdBinding2.inflate(layoutInflater).apply {
            callToActionButton.setCornerRadius(AdConfig.introPercent)
        }

        // Without an activity the load stops here; the container has already been made visible
        // above.
        val application = activity?.application ?: return

        // On load only the shimmer is hidden. On failure, shimmer and container are both hidden
        // only if the container is still empty, so an earlier ad stays on screen.
        NativeAdUtils(application, "HomeFragment").loadNativeAd(
            onScreenAdConfig.first,
            onScreenAdConfig.second,
            adLayout,
            nativeScreen.root,
            nativeScreen.iconImage,
            nativeScreen.bodyText,
            nativeScreen.headlineText,
            nativeScreen.callToActionButton,
            null,
            null,
            { responseTime ->
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("HomeScreen","HomeScreen-> NativeAdLoaded")
                shimmer?.root?.visibility = View.GONE
            },
            { error, responseTime ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("HomeScreen","HomeScreen-> NativeAdFailed")

                if (adLayout?.childCount == 0){
                    shimmer?.root?.visibility = View.GONE
                    adLayout?.gone()
                }},
            {
                firebaseAnalytics("HomeScreen","HomeScreen-> NativeAdValidate")

                // The validate path also hides everything when MyApplication.isInApp is true, even
                // if an ad is already showing.
                if (adLayout?.childCount == 0|| MyApplication.isInApp) {
                    shimmer?.root?.visibility = View.GONE
                    adLayout?.gone()
                }},
            nativeAdType = NativeAdType.PRE_CACHE_AD
        )
    }

    /**
     * Only the unit id, the enable flag and the callbacks are passed; every container and view
     * slot is null, so nothing is placed on screen here and each outcome only logs analytics.
     */
    private fun loadNativeExit() {
        val application = activity?.application ?: return
        NativeAdUtils(application, "HomeFragment").loadNativeAd(
            getString(StringIds.exitNativeAdId),
            AdConfig.isNativeExitAdEnabled,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            { responseTime ->
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("MainExitPreNativeAdLoaded","MainExit-> NativeAdLoaded")
            },
            { error, responseTime ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("MainExitPreNativeAdFailed","MainExit-> NativeAdFailed")
            },
            {
                firebaseAnalytics("MainExitPreNativeAdNoInternet","MainExit-> NativeAdValidate")
            },
            nativeAdType = NativeAdType.EXIT_SCREEN_AD
        )
    }

    /**
     * The speech engine is stopped and then shut down before the reference is dropped;
     * clearFragmentState runs afterwards on every view destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (speech != null) {
            speech?.stop()
            speech?.shutdown()
            Log.d("TAG", "TTS Destroyed")
            speech = null
        }
        clearFragmentState()
    }

    /**
     * IS_SCREEN_ACTIVE is cleared here and set again at the end of a successful onResume.
     */
    override fun onPause() {
        super.onPause()
        if (bottomExitDialog?.isShowing == true) bottomExitDialog?.dismiss()
        speech?.stop()
        CheckForImage.IS_SCREEN_ACTIVE = false
    }

    override fun onResume() {
                    super.onResume()
                    Log.d("HomeFragment", "onResume -> called")
                    // The handler is installed on every resume, and its lambda returns early when
                    // it only closes dialogs.
                    handleBackPress {
                        if (mainDialog?.isShowing == true || exitDialog?.isShowing == true) {
                            mainDialog?.dismiss()
                            exitDialog?.dismiss()
                            return@handleBackPress
                        }
                        firebaseAnalytics("main_to_exit_screen", "goingToExitScreen")
                        binding?.drawerLayout?.lock()
                        binding?.scrollView?.setScrollable(false)
                        bottomExitDialog?.show()
                    }
                    try {
                        showSystemBars()
                        // When the stored inApp flag is true, the logo becomes INVISIBLE, which
                        // still keeps its space in the layout.
                        if (AppPreferenceImpl(requireContext()).getBoolean("inApp", false)) {
                            binding?.logoImage?.visibility = View.INVISIBLE
                        }
                        // The home ad loads only while the fragment is attached and its state is
                        // not yet saved; a true AdManager.consentGiven skips it entirely.
                        if (isAdded && !isStateSaved) {
                            if (!AdManager.consentGiven) {
                                if (adAllowed) {
                                    Log.d("HomeFragment", "loadHomeNativeAd -> called")
                                    loadHomeNativeAd()
                                } else {
                                    Log.d("HomeFragment", "can't call loadHomeNativeAd permissions requested")
                                    adAllowed = true
                                }
                            } else {
                                Log.d("HomeFragment", "can't call loadHomeNativeAd open ad show")

                            }
                        }
                        // Skipped when anything above throws; both OutOfMemoryError and other
                        // exceptions are only printed.
                        CheckForImage.IS_SCREEN_ACTIVE = true
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
    }

    /**
     * Every click on a view registered with this listener is handed to the onClickPerform
     * extension.
     */
    override fun onClick(v: View?) {
        onClickPerform(v)
    }

    /**
     * Passes the category tap through unchanged, including adHeight, and then logs the category
     * name.
     */
    override fun onItemClick(position: Int, string: String, adHeight: Long) {
        performOnItemClick(position, string, adHeight)
        firebaseAnalytics("HomeScreen", "$string Category clicked")


    }

}
