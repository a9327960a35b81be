/*
 * A settings screen that binds its layout to SettingsViewModel, restores five toggle switches from
 * preferences on every resume and writes switch changes back to preferences. Two of the switches
 * need the draw-over-other-apps permission. handleOverlaySwitch stores a write-back callback in
 * overlayCallback, then requestOverlayPermission either calls it at once or opens the system
 * settings page, and the activity-result launcher calls it when the user comes back. Click
 * handlers open links, share, show the rate dialog, navigate to other destinations, start intruder
 * capture after a camera permission check, uninstall, or show the consent form. A small native ad
 * is loaded into frameContainer once the view exists, and the container is hidden when no ad
 * arrives.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.dialog.RateAppDialog
import app.databinding.NativeAdSmallBinding
import app.databinding.SettingsFragmentBinding
import permissions.cameraPermissions
import permissions.cameraPermissionsText
import permissions.checkPermissions
import permissions.isMiui
import permissions.isOpAllowed
import permissions.openMiuiPermissionEditor

import ads.settings.AdConfig
import theme.ThemeHelper

import admob.consent.AdmobConsentForm

import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.core.DeviceAdmin
import com.callanix.speakingclock.watchapp.ui.activities.CaptureActivity
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockPreviewActivity
import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment
import com.callanix.speakingclock.watchapp.ui.fragments.handleBackPress
import com.callanix.speakingclock.watchapp.ui.fragments.runIfVisible
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.onSwitchChecked
import com.callanix.speakingclock.watchapp.utils.extenstions.openExternalUrl
import com.callanix.speakingclock.watchapp.utils.extenstions.shareApp
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker

import dagger.hilt.android.AndroidEntryPoint

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION")
@AndroidEntryPoint
class SettingsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and does nothing
     * once the view is gone.
     */
    private var binding: SettingsFragmentBinding? = null
    private val viewModel: SettingsViewModel by viewModels()

    private var rateDialog: RateAppDialog? = null

    /**
     * Created in onCreate; onResume reads its admin state into speakingEnabled, and the uninstall
     * button calls it.
     */
    private var deviceAdmin: DeviceAdmin? = null
    /**
     * Passed to NativeAdUtils and ScreenTracker to identify this screen.
     */
    private val tag = "SettingsFragment"

    /**
     * Asks for the camera permissions through the host activity; a grant starts CaptureActivity, a
     * denial shows a toast.
     */
    private fun openIntruderCapture() {
        activity?.apply {
            checkPermissions(
                this,
                cameraPermissions,
                "Allow $cameraPermissionsText Permissions"
            ) { permissionsGranted ->
                if (permissionsGranted) {
                    // If the fragment has lost its activity by the time the answer arrives, the
                    // callback returns without starting anything.
                    activity?.startActivity(Intent(activity ?: return@checkPermissions, CaptureActivity::class.java))
                    firebaseAnalytics("SettingsScreen_intruderOpen", "SettingScreen->VibrateOnSwitch")
                } else {
                    firebaseAnalytics("SettingsScreen_intruderOpen", "SettingScreen->VibrateOnSwitch")
                    activity?.toast(this@SettingsFragment.getString(R.string.permission_denied))
                }
            }
        }
    }


    /**
     * Inflates the small native ad layout and passes its subviews to NativeAdUtils, which fills
     * them and places the ad in frameContainer.
     */
    private fun loadNativeSetting() {
        val binding2 = NativeAdSmallBinding.inflate(layoutInflater)

        binding2.actionButton.setCornerRadius(AdConfig.bannerPercent)

        // Returns without loading when the fragment has no activity. On failure or a null ad, the
        // container is hidden so the screen keeps no empty slot.
        NativeAdUtils(activity?.application ?:return,tag).loadNativeAd(getString(R.string.settings_native_ad_id),
            AdConfig.isExitDialogAdEnabled(),
            binding?.frameContainer,
            binding2.root,
            binding2.iconView,
            binding2.bodyView,
            binding2.titleView,
            binding2.actionButton,
            null,
            null,
            onAdLoaded = {
                firebaseAnalytics(it,it)
                firebaseAnalytics("settings_native_loaded","settings_native_loaded")
            },
            onAddFailed = {error , responseTime ->
                firebaseAnalytics(error, error)
                firebaseAnalytics(responseTime, responseTime)
                firebaseAnalytics("settings_native_failed", "settings_native_failed")
                binding?.frameContainer?.gone()
            },
            onAdNull = {
                firebaseAnalytics("settings_native_validate","settings_native_validate")
                binding?.frameContainer?.gone()
            },
            nativeAdType = NativeAdType.PRE_CACHE_AD
        )
    }


    /**
     * Holds the write-back of the switch that asked most recently; each new request replaces it,
     * so only the latest switch receives the result.
     */
    private var overlayCallback: ((Boolean) -> Unit)? = null
    private var overlayFallback: (() -> Unit)? = null
    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment starts. The result code is not used, and the grant is read from
     * Settings.canDrawOverlays instead.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (Settings.canDrawOverlays(context)) {
                // On MIUI, both app ops checked through isOpAllowed must also be allowed. If
                // either is missing, the MIUI permission editor opens and the callback is not
                // invoked, so nothing is stored and the switch later shows whatever onResume reads
                // back.
                if (isMiui()) {
                    context?.let { ctx ->
                        if (!ctx.isOpAllowed(10020) ||
                            !ctx.isOpAllowed(10021)) {
                            ScreenTracker().setScreenWithoutEvent(tag)
                            ctx.openMiuiPermissionEditor()
                        }
                        else {
                            overlayCallback?.invoke(true)
                            overlayFallback?.invoke()
                        }
                    }

                } else {
                    // Outside MIUI, the overlay grant alone is enough and the callback receives
                    // true.
                    overlayFallback?.invoke()
                    overlayCallback?.invoke(true)
                }
            }else overlayCallback?.invoke(false)

        }


    /**
     * Turning a switch on does not store true directly: the stored value and the switch both
     * follow the permission outcome, so a denial stores false and unchecks the switch. Turning it
     * off stores false and leaves the permission alone.
     */
    private fun handleOverlaySwitch(
        switch: SwitchCompat,
        isChecked: Boolean,
        key: String
    ) {
        if (isChecked) {
            overlayCallback = { granted ->
                preferences?.setBoolean(key, granted)
                switch.isChecked = granted
            }
            requestOverlayPermission()
        } else {
            preferences?.setBoolean(key, false)
        }
    }

    /**
     * Navigates only while settingsFragment is the current destination. A second quick tap would
     * otherwise try the action from the new destination, and the Navigation component throws when
     * that destination lacks the action.
     */
    private fun openFragment(destinationId: Int) {
        runIfVisible {
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id == R.id.settingsFragment) {
                findNavController().navigate(destinationId)
            }
        }
    }

    /**
     * Writes digital_position 5 in both branches.
     */
    private fun applyWallpaperSetting(isChecked: Boolean) {
        preferences?.setInt("digital_position", 5)
        if (isChecked) {
            // Turning the switch on sets the scale to 0.5, unchecks the switch and opens the
            // preview with index 2 and category "Analog". IS_WALLPAPER_ACTIVE is not written here.
            preferences?.setFloat("scaleKey", 0.5f)
            binding?.toggleFive?.isChecked = false
            context?.apply {
                val intent = Intent(this, OnlineClockPreviewActivity::class.java)
                intent.putExtra("index", 2)
                intent.putExtra("catName", "Analog")
                startActivity(intent)
            }
        } else {
            // Turning it off clears the wallpaper and stores false. If clear throws, the stored
            // flag stays unchanged.
            val manager = WallpaperManager.getInstance(context)
            try {
                manager.clear()
                preferences?.setBoolean("IS_WALLPAPER_ACTIVE", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Each switch logs its new state. The first two go through the overlay permission flow, the
     * third and fourth store their value directly, and the fifth changes the wallpaper.
     */
    private fun setupSwitchListeners() {
        binding?.apply {
            toggleFirst.onSwitchChecked { isChecked ->
                firebaseAnalytics("SettingsScreen_LockscreenSwitch_${isChecked}","SettingScreen->LockscreenSwitch->${isChecked}")
                handleOverlaySwitch(toggleFirst, isChecked, "lockEnabled")
            }

            toggleTwo.onSwitchChecked { isChecked ->
                firebaseAnalytics("SettingsScreen_AODSwitch_${isChecked}","SettingScreen->AODSwitch->${isChecked}")
                handleOverlaySwitch(toggleTwo, isChecked, "saverAODEnabled")
            }

            toggleThree.onSwitchChecked { isChecked ->
                firebaseAnalytics("SettingsScreen_FlashOnSwitch_${isChecked}","SettingScreen->FlashOnSwitch->${isChecked}")
                preferences?.setBoolean("flashEnabled", isChecked)
            }

            toggleFour.onSwitchChecked { isChecked ->
                firebaseAnalytics("SettingsScreen_VibrateOnSwitch_${isChecked}","SettingScreen->VibrateOnSwitch->${isChecked}")
                preferences?.setBoolean("vibrateEnabled", isChecked)
            }

            toggleFive.onSwitchChecked { isChecked ->
                firebaseAnalytics("SettingsScreen_WallpaperSwitch_${isChecked}","SettingScreen->WallpaperSwitch->${isChecked}")
                applyWallpaperSetting(isChecked)
            }
        }
    }


    /**
     * Builds DeviceAdmin and RateAppDialog from the host activity. Without an activity it returns
     * before the back handler is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            deviceAdmin = DeviceAdmin(this)
            rateDialog = RateAppDialog(this)
        } ?: return
         // System back logs the event and navigates up, the same as the top back icon.
         handleBackPress {
             firebaseAnalytics("SettingScreen_BackPress_frg","SettingScreen->BackPress")
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is applied before inflation so the inflated views pick it up. With no activity
        // or preferences, no view is returned.
        ThemeHelper.applyTheme(activity ?: return null, preferences ?: return null)
        binding = SettingsFragmentBinding.inflate(layoutInflater)
        // Gives the layout's data-binding expressions access to the view model.
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns, for example from the overlay settings page or the
        // preview activity, so the view model and switches reflect stored state.
        viewModel.speakingEnabled.set((deviceAdmin?.isAdminActive()) ?: false)

        // loading is true when privacy options are required or the clock ad is enabled. Without an
        // activity it returns early, and the switches are not restored.
        viewModel.loading.set((AdmobConsentForm.isPrivacyOptionsRequired(activity?:return)) || AdConfig.isClockAdEnabled())
        // Every switch defaults to off when no preference is stored.
        binding?.toggleFirst?.isChecked = preferences?.getBoolean("lockEnabled", false) ?: false
        binding?.toggleTwo?.isChecked = preferences?.getBoolean("saverAODEnabled", false) ?: false
        binding?.toggleFour?.isChecked = preferences?.getBoolean("vibrateEnabled", false) ?: false
        binding?.toggleThree?.isChecked = preferences?.getBoolean("flashEnabled", false) ?: false
        binding?.toggleFive?.isChecked = preferences?.getBoolean("IS_WALLPAPER_ACTIVE", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("SettingScreen_Opened", "Settings->onViewCreated")
        // Listeners are attached first, then the ad load starts.
        setupClickListeners()
        setupSwitchListeners()
        loadNativeSetting()
    }

    override fun onDestroyView() {
        // The rate dialog is dismissed before the view is torn down, and the binding is dropped
        // after super returns.
        rateDialog?.dismiss()
        super.onDestroyView()
        binding = null
    }

    /**
     * If the permission is already granted, the callback gets true at once without leaving the
     * app. Otherwise the settings page opens for this package through a "package:" URI.
     */
    private fun requestOverlayPermission() {
        try {
            context ?: return
            if (!Settings.canDrawOverlays(context)) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:${context?.packageName}")
                overlayPermissionLauncher.launch(intent)
                firebaseAnalytics("SettingsScreen_goForOverlay", "SettingScreen->VibrateOnSwitch")
            } else {
                overlayFallback?.invoke()
                overlayCallback?.invoke(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is reported as a denial, which stores false and unchecks the switch.
            overlayCallback?.invoke(false)
        }
    }

    private fun setupClickListeners() {
        // The arrow icon is loaded with themeColor. A null binding returns from the whole method,
        // so no click listener is attached.
        Glide.with(binding?.iconArrow ?: return).load(themeColor).into(binding?.iconArrow ?: return)

        binding?.apply {
            iconLeading.clickListener {
                firebaseAnalytics("SettingScreen_BackPress_Top", "SettingScreen->BackPress")
                findNavController().navigateUp()
            }

            iconTwo.clickListener {
                firebaseAnalytics("SettingScreen_PrivacyBtnClick", "SettingScreen->PrivacyBtn->Click")
                context?.openExternalUrl(getString(R.string.privacy_policy_link))
            }
            iconThree.clickListener {
                firebaseAnalytics("SettingScreen_MoreAppBtn_Click", "SettingScreen->MoreAppBtn->Click")
                context?.openExternalUrl(getString(R.string.more_apps_link))
            }
            iconFour.clickListener {
                firebaseAnalytics("SettingScreen_ShareBtn_Click", "SettingScreen->ShareBtn->Click")
                context?.shareApp()
            }
            iconFive.clickListener {
                firebaseAnalytics("SettingScreen_RateBtn_Clicked", "SettingScreen->RateBtn->Click")
                // The dialog is shown only when it is not already visible, so repeated taps do not
                // stack it.
                rateDialog?.run {
                    if (!isShowing) show()
                }
            }
            iconSix.clickListener {
                firebaseAnalytics("Settings_to_Themes_open", "SettingScreen->ThemesBtn->Click")
                openFragment(R.id.action_settings_to_themes)
            }
            iconSeven.clickListener {
                firebaseAnalytics("Settings_to_Language_open", "SettingScreen->LanguageBtn->Click")
                openFragment(R.id.action_settings_to_language)
            }
            iconEight.clickListener {
                firebaseAnalytics("Settings_to_CaptureIntruder_open", "SettingScreen->IntruderBtn->Click")
                openIntruderCapture()
            }
            iconNine.clickListener {
                firebaseAnalytics("SettingsScreen_UninstallBtn_Clicked", "SettingScreen->UninstallBtn->Click")
                deviceAdmin?.uninstallApp()
            }

            iconTen.clickListener {
                firebaseAnalytics("SettingsScreen_PrivacySettingBtn_Clicked", "SettingScreen->PrivacySettingBtn->Click")
                // The consent form is shown only where privacy options are required; elsewhere a
                // toast says the option does not apply.
                if (AdmobConsentForm
                        .isPrivacyOptionsRequired(requireActivity())
                ) {
                    activity?.let {
                        AdmobConsentForm.showPrivacyOptionsForm(it)
                    }
                } else {
                    Toast.makeText(context, "Not Applicable in Your Region", Toast.LENGTH_SHORT).show()
                }

            }


        }
    }



}
