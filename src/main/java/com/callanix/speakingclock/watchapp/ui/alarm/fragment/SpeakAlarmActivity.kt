/*
 * Shows the list of speaking alarms and lets the user add, edit, switch and delete them, with an
 * interstitial ad gate on leaving the screen. Alarm data comes from AlarmMenuViewModel through a
 * LiveData that rebuilds the recycler adapter, and row events come back to this activity as the
 * AlarmListener. Adding goes from AddAlarmPopUpMenu into addAlarm; editing goes through a dialog
 * built by showEditDialog and wired by setupEditDialog. Both paths store per-alarm settings in
 * AppPreference under keys that end in the alarm id, then reload the list after a short delay.
 * Leaving by the back button or the background image runs showInterstitialThen, which may show the
 * ad loaded in onCreate before finishing.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.AlarmListener
import app.di.ResourceIds
import app.di.StringIds
import app.dialog.AdsLoadingDialog
import app.databinding.ReminderFormBinding
import app.databinding.RecyclerScreenBinding
import app.ads.AdManager
import app.model.AlarmConfig
import app.model.AlarmSettings
import app.permissions.checkExactAlarmPermission
import ads.settings.AdConfig
import theme.ThemeHelper
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.classes.AlarmMenuViewModel
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.ui.adpater.AlarmsAdapter
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.AddAlarmPopUpMenu
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.setUserSelect
import com.callanix.speakingclock.watchapp.utils.show
import com.lanrimex.smplr.smplralarm.models.AlarmItem
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_DB
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_WEATHER
import com.example.adssdk.open_app_ad.ScreenTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeakAlarmActivity : BaseActivity(), AlarmListener, View.OnTouchListener {
    private var _binding: RecyclerScreenBinding? = null
    /**
     * Valid only between the inflate in onCreate and onDestroy, which sets _binding to null;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var preference: AppPreference? = null
    private var alarmItem: AlarmItem? = null
    private var popUpMenu: AddAlarmPopUpMenu? = null
    private var editDialog: Dialog? = null
    private var dialogBinding: ReminderFormBinding? = null
    /**
     * Built on first use, so onCreate's initAlarmListListener call is the point where the
     * ViewModel is created.
     */
    private val viewModel: AlarmMenuViewModel by lazy { ViewModelProvider(this).get(AlarmMenuViewModel::class.java) }
    private val TAG = "SpeakAlarmActivity"
    private var mInterstitialAd: InterstitialAd? = null
    private var loadingDialog: AdsLoadingDialog? = null
    /**
     * When true, showInterstitialThen skips the ad entirely; it is set on load failure and through
     * setInterstitialShown.
     */
    private var isInterstitialAlreadyShown = false




    fun getTag(): String {
        return TAG
    }
    private fun showEditDialog() {
        editDialog = Dialog(this)
        editDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        editDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = ReminderFormBinding.inflate(LayoutInflater.from(this))
        dialogBinding?.let { editDialog?.setContentView(it.root) }

    }
    /**
     * Loads at most one ad per call and only when onboarding ads are on, the user is not in the
     * in-app state and the network is available; otherwise mInterstitialAd stays null.
     */
    private fun loadInterstitialAd() {

        if (AdConfig.isOnboardingAdEnabled && !MyApplication.isInApp && AdManager.isNetworkAvailable(this)) {
            val adRequest = AdRequest.Builder().build()
            val appContext = this.applicationContext ?: return
            InterstitialAd.load(appContext, getString(StringIds.interstitialAdUnitId), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    firebaseAnalytics("speaking_clock_interstitial_load", "onAdFailedToLoad")

                    mInterstitialAd = null
                    // A failed load marks the ad as already shown, so the next back action
                    // finishes at once instead of waiting on the loading dialog.
                    isInterstitialAlreadyShown = true
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    firebaseAnalytics("speaking_clock_interstitial_load", "onAdLoaded")
                    mInterstitialAd = ad
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, preferences)
        firebaseAnalytics("SpeakAlarmActivity_onCreate", "onCreate")
        _binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = AdsLoadingDialog(this)
        // Started here so the load has the whole visit to finish before the user leaves.
        loadInterstitialAd()



        val shadowImg = binding.shadowImage
        Glide.with(this).load(themeColorRes).into(shadowImg)

        // Hands this activity to the ViewModel as the listener before the list is observed below.
        viewModel.initAlarmListListener(this)
        setImmersiveMode(this)
        preference = AppPreferenceImpl(this)
        popUpMenu = AddAlarmPopUpMenu(this, preferences)
        binding.backgroundImage.setOnClickListener {  onBackButtonClicked(this,it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each emission builds a new AlarmsAdapter rather than updating the old one, passing this
        // activity as the listener for row switches and edits.
        viewModel.getAlarmListData().observe(this) {
            binding.recyclerView.adapter = AlarmsAdapter(it, this)
            Log.d("alarmApp", "All   ${it.alarmItems.size}")

            if (it.alarmItems.isEmpty()) binding.emptyText.show() else binding.emptyText.gone()
        }

        binding.actionIcon.clickListener {
            firebaseAnalytics("add_new_alarm_btn", "addingAlarm")
            // The popup is only built and shown after the exact-alarm permission check has run its
            // callback.
            this.checkExactAlarmPermission {
                popUpMenu = AddAlarmPopUpMenu(this, preferences)

                if (popUpMenu?.isShowing == false) popUpMenu?.show()

                // The popup's values are forwarded by position: brige becomes brightness, alert
                // becomes flash and time becomes pos in addAlarm.
                popUpMenu?.onDoneBtn = { hour, min, alarmDays, brige, alert, time ->
                    addAlarm(hour, min, alarmDays, brige, alert, time)
                }
            }
        }
    }

    /**
     * The click target and the view are not used; this only routes the background image click into
     * the same ad-then-finish path as onBackPressed.
     */
    private fun onBackButtonClicked(activity: SpeakAlarmActivity, it: View?) {
        firebaseAnalytics("SpeakAlarmActivity_backBtn", "backBtn_clicked")

        activity.showInterstitialThen {
            activity.finish()
        }
    }


    /**
     * Expects showEditDialog to have just created dialogBinding and editDialog and alarmItem to be
     * set; with a null binding the whole run block is skipped and only the show check remains.
     */
    private fun setupEditDialog() {
        dialogBinding?.run {
            subtitleText.clickListener {
                editDialog?.dismiss()
                firebaseAnalytics("SpeakAlarmActivity_editDialog", "dismiss")

            }

            labelText.clickListener {
                firebaseAnalytics("edit_alarm_delete_btn", "deletingAlarm")

                editDialog?.dismiss()
                // Nothing is cancelled when no alarm is selected, though the dialog still closes.
                alarmItem?.let { item ->
                    viewModel.cancelAlarm(item.requestId, this@SpeakAlarmActivity)
                    // Delay the refresh operation by 100ms
                    Handler(Looper.getMainLooper()).postDelayed({
                        refreshAlarms(this@SpeakAlarmActivity)
                    }, 100)
                }
            }
            actionText.clickListener {
                // The picker values are written into the held AlarmItem first, so the update below
                // sends the edited time.
                alarmItem?.hour = dialogBinding!!.timePicker.hour
                alarmItem?.minute = dialogBinding!!.timePicker.minute
                firebaseAnalytics("edit_alarm_update_btn", "updatingAlarm")

                // The AlarmSettings arguments come from the checkboxes in the day order 2, 3, 4,
                // 5, 6, 7, then 1, which matches how the loop further down ticks them; isActive is
                // always true, so saving an edit turns the alarm on.
                alarmItem?.let { item ->
                    viewModel.updateAlarm(
                        requestCode = item.requestId, hour = item.hour, minute = item.minute, weekInfo =
                        AlarmSettings(
                            checkBoxTwo.isChecked, checkBoxSix.isChecked, checkBoxSeven.isChecked, checkBoxFive.isChecked,
                            checkBoxOne.isChecked, checkBoxThree.isChecked, checkBoxFour.isChecked
                        ), isActive = true,
                        context = this@SpeakAlarmActivity, speakAlarm = item.speakAlarm,
                        speakWeather = item.speakWeather
                    )
                    editDialog?.dismiss()
                    // Delay the refresh operation by 100ms
                    Handler(Looper.getMainLooper()).postDelayed({
                        refreshAlarms(this@SpeakAlarmActivity)
                    }, 100)
                }
            }
            // A stored GENERAL_OFF value of 0, or a missing one, shows the general-off label; any
            // other value shows the shake-off label.
            preference?.let { pref ->
                if (pref.getInt("GENERAL_OFF_" + alarmItem?.requestId, 0) == 0) {
                    hintText.text = getString(StringIds.generalOffLabel)
                } else {
                    hintText.text = getString(StringIds.shakeOffLabel)
                }
            }
            // Toggles the detail panel that holds the two dismiss-mode choices below.
            optionsLayout.clickListener {
                with(detailLayout) {
                    if (visibility == View.VISIBLE) gone() else show()
                }

            }
            // Choosing general off stores 0 and choosing shake off stores 1, the same values the
            // label check above reads back.
            summaryText.clickListener {
                detailLayout.gone()
                hintText.text = getString(StringIds.generalOffLabel)
                preference?.setInt("GENERAL_OFF_" + alarmItem?.requestId, 0)
            }
            valueText.clickListener {
                detailLayout.gone()
                hintText.text = getString(StringIds.shakeOffLabel)
                preference?.setInt("GENERAL_OFF_" + alarmItem?.requestId, 1)
            }
            // The listeners are attached before isChecked is set below, so setting the stored
            // values also calls them and writes the same values back to the preferences.
            toggleSwitch.setOnCheckedChangeListener(::onVibrateSwitchChanged)
            secondToggleSwitch.setOnCheckedChangeListener(::onFlashSwitchChanged)

            // With no alarm selected the picker falls back to 00:00.
            timePicker.minute = alarmItem?.minute ?: 0
            timePicker.hour = alarmItem?.hour ?: 0
            toggleSwitch.isChecked = preference?.getBoolean(alarmItem?.requestId.toString(), false) ?: false
            secondToggleSwitch.isChecked =
                preference?.getBoolean("FLASH_LIGHT_" + alarmItem?.requestId, false) ?: false
            timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(this@SpeakAlarmActivity))
            // Without an alarm or its week days the dialog is not shown
            val weekDaysList = alarmItem?.weekDays ?: return
            // Maps each stored day value onto its checkbox, for example value 1 ticks checkBoxFour
            // and value 2 ticks checkBoxTwo; values outside 1 to 7 tick nothing.
            for (days in weekDaysList) {
                if (days.value == 1) {
                    checkBoxFour.isChecked = true
                }
                if (days.value == 2) {
                    checkBoxTwo.isChecked = true
                }
                if (days.value == 3) {
                    checkBoxSix.isChecked = true
                }
                if (days.value == 4) {
                    checkBoxSeven.isChecked = true
                }
                if (days.value == 5) {
                    checkBoxFive.isChecked = true
                }
                if (days.value == 6) {
                    checkBoxOne.isChecked = true
                }
                if (days.value == 7) {
                    checkBoxThree.isChecked = true
                }
            }
        }
        // Reached only when the week-day list exists, because the earlier return leaves the
        // method.
        if (editDialog?.isShowing == false) editDialog?.show()
    }

    /**
     * The vibrate flag is stored under the bare request id as the key, the same key addAlarm uses
     * for its brightness value.
     */
    private fun onVibrateSwitchChanged(button: CompoundButton?, checked: Boolean) {
        firebaseAnalytics("edit_alarm_vibrate_switch_$checked", "checkingSwitch")

        preference?.setBoolean(alarmItem?.requestId.toString(), checked)
    }

    private fun onFlashSwitchChanged(button: CompoundButton?, checked: Boolean) {
        preference?.setBoolean("FLASH_LIGHT_" + alarmItem?.requestId, checked)
    }

    /**
     * The row's alarm must be stored first because both calls below read alarmItem; each edit
     * builds a fresh Dialog and binding.
     */
    override fun onLabelUpdated(activeAlarmList: AlarmItem, label: String, position: Int) {
        alarmItem = activeAlarmList
        // Order matters: setupEditDialog wires whatever dialogBinding exists, so the new dialog
        // has to be created first.
        showEditDialog()
        setupEditDialog()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics("SpeakAlarmActivity_onResume", "onResume")

        // Sets the shared SPEAK_ALARM_DB and SPEAK_ALARM_WEATHER values before asking for the
        // list, the same steps refreshAlarms takes, so the list is reloaded each time the screen
        // returns.
        SPEAK_ALARM_DB = 1
        SPEAK_ALARM_WEATHER = 0
        viewModel.requestAlarmList2()
    }

    /**
     * Goes through the given activity's ViewModel; every add, edit and delete path calls this
     * after its 100 ms delay.
     */
    private fun refreshAlarms(activity: SpeakAlarmActivity) {
        SPEAK_ALARM_DB = 1
        SPEAK_ALARM_WEATHER = 0
        activity.viewModel.requestAlarmList2()
    }

    /**
     * Rewrites the alarm with its stored time and days and changes only the active flag to the
     * switch state.
     */
    override fun onAlarmChanged(
        isChecked: Boolean, activeAlarmList: AlarmItem,
        position: Int
    ) {
        firebaseAnalytics("alarm_list_switch_btn", "alarmListBtn")

        // Day flags are the alarm's own days (values 2..7 then 1, as AlarmSettings takes them).
        val days = activeAlarmList.weekDays.map { it.value }
        viewModel.updateAlarm(
            requestCode = activeAlarmList.requestId, hour = activeAlarmList.hour, minute = activeAlarmList.minute, weekInfo =
            AlarmSettings(
                2 in days, 3 in days, 4 in days, 5 in days,
                6 in days, 7 in days, 1 in days
            ), isActive = isChecked, context = this@SpeakAlarmActivity,
            speakAlarm = activeAlarmList.speakAlarm, speakWeather = activeAlarmList.speakWeather
        )
    }

    /**
     * Dismisses the popup, schedules the alarm, then saves the per-alarm settings under the id
     * that scheduling returns.
     */
    private fun addAlarm(
        hour: Int,
        minute: Int,
        alarmDays: AlarmSettings,
        brightness: Boolean,
        flash: Boolean, pos: Int
    ) {
        popUpMenu?.dismissPopUpMenu()

        // The returned id is the suffix for every preference key written below.
        val id = viewModel.setFullScreenIntentAlarm(
            hour, minute, alarmDays, this, AlarmConfig(
                smallIcon = ResourceIds.speakAlarmIcon,
                title = getString(StringIds.speakAlarmTitle),
                message = getString(StringIds.speakAlarmMessage),
                bigText = "",
                firstButton = getString(StringIds.speakAlarmPrompt),
                secondButton = getString(StringIds.speakAlarmDescription),
                alarmText = CheckForImage.SPEAK_ALARM,
                infoPairs = listOf(Pair("", getString(StringIds.speakAlarmTitle))),
                speakAlarm = true, speakWeather = false

            )
        )
        Log.d("alarmApp", "Alarm alarmId  $id")
        Log.d("alarmApp", "Picker hh:mm  $hour : $minute")
        // Stores the same key patterns that the edit dialog reads by requestId: FLASH_LIGHT_ for
        // the flash switch, GENERAL_OFF_ for the dismiss mode (pos), and the bare id for the first
        // switch.
        preference?.setBoolean("isAlertTypeRing_" + id, false)
        preference?.setBoolean("FLASH_LIGHT_" + id, flash)
        preference?.setInt("GENERAL_OFF_" + id, pos)
        preference?.setBoolean(id.toString(), brightness)
        // Delay the refresh operation by 100ms
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAlarms(this)
        }, 100)
    }
    /**
     * Returning false leaves the event to the touched view's own handling after setUserSelect
     * runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        setUserSelect(true)
        return false
    }
    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("SpeakAlarmActivity_onDestroy", "onDestroy")

        // Any exception from the dismissals is printed and swallowed, so the field cleanup below
        // always runs.
        try {
            if (loadingDialog?.isShowing == true)
                loadingDialog?.dismiss()
            if (editDialog?.isShowing == true)
                editDialog?.dismiss()
            if (popUpMenu?.isShowing == true)
                popUpMenu?.dismissPopUpMenu()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the references to views and dialogs once the activity is gone.
        popUpMenu = null
        dialogBinding = null
        editDialog = null
        alarmItem = null
        preference = null
        _binding = null
    }

    /**
     * Uses the same path as the back button: the ad may be shown first, then the activity
     * finishes.
     */
    override fun onBackPressed() {
        firebaseAnalytics("SpeakAlarmActivity_onBackPressed", "onBackPressed")
        showInterstitialThen {
            finish()
        }
    }

    /**
     * Lets other code suppress the interstitial: passing true makes showInterstitialThen continue
     * at once.
     */
    fun setInterstitialShown(isShown: Boolean) {
        isInterstitialAlreadyShown = isShown
    }

    /**
     * With no ad loaded it only records the screen event; otherwise it attaches the callbacks and
     * shows the ad.
     */
    private fun showInterstitialAd() {
        if (mInterstitialAd == null) {
            ScreenTracker().setScreenWithEvent(TAG)

        } else {
            // The callbacks only log analytics and record screen events; none of them finishes the
            // activity or runs the caller's continuation.
            mInterstitialAd?.fullScreenContentCallback = (object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdClicked")

                }

                // The ad counter is reset to 0 only when AdConfig.isAdShowing is false.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    if (!AdConfig.isAdShowing) {
                        AdConfig.setAdCounter(0)
                    }
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdDismissed")
                    ScreenTracker().setScreenWithEvent(getTag())

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdFailedToShow")

                    ScreenTracker().setScreenWithEvent(getTag())

                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdImpression")

                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    firebaseAnalytics("speaking_clock_interstitial_show", "onAdShow")

                }
            })


            // The screen is recorded without an event here because the dismiss and failure
            // callbacks record it with one.
            ScreenTracker().setScreenWithoutEvent(TAG)

            // show returns at once, so the caller's continuation runs right after this call rather
            // than after the ad is closed.
            mInterstitialAd?.show(this)
        }
    }

    /**
     * Runs showContinue after an optional ad; on every branch the continuation runs exactly once,
     * either directly or after the loading delay.
     */
    private fun showInterstitialThen(showContinue: () -> Unit) {
        // All three conditions must hold; for example, after a failed load sets
        // isInterstitialAlreadyShown, shouldShowAd is false and the activity finishes without a
        // dialog.
        val shouldShowAd =
            AdConfig.isOnboardingAdEnabled && !MyApplication.isInApp && !isInterstitialAlreadyShown
        if (!shouldShowAd) {
            ScreenTracker().setScreenWithEvent(TAG)

            showContinue()
        } else {

            // handleAdCounter takes two callbacks: the first decides whether an ad is shown, and
            // the second only continues.
            AdConfig.handleAdCounter({
                // With no ad yet but a network, the 3 second wait lets a pending load reach
                // onAdLoaded; showInterstitialAd then shows it, or just records the screen if it
                // is still null.
                if (mInterstitialAd == null && AdManager.isNetworkAvailable(this)) {
                    lifecycleScope.launch {
                        loadingDialog?.show()
                        delay(3000)
                        loadingDialog?.takeIf { it.isShowing }?.dismiss()
                        showInterstitialAd()
                        showContinue()
                    }
                } else if (mInterstitialAd == null) {
                    showContinue()
                } else {
                    // An ad is ready, so only a shorter 2 second loading dialog runs before it is
                    // shown; lifecycleScope cancels the wait if the activity is destroyed first.
                    lifecycleScope.launch {
                        loadingDialog?.show()
                        delay(2000)
                        loadingDialog?.takeIf { it.isShowing }?.dismiss()
                        showInterstitialAd()
                        showContinue()
                    }


                }

            }, { showContinue() }
            )
        }
    }


}
