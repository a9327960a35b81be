/*
 * Gives HomeFragment its setup and teardown, its click routing and its ad-gated navigation.
 * initFragmentState loads the preferences, the animation and the saved clock index. setFirstInit
 * then wires listeners, grid layouts and adapters and reads those values. clearFragmentState saves
 * the index before releasing everything. onClickPerform drops rapid taps, then for each home
 * button obtains the runtime permissions, overlay access or location the target needs and hands
 * two lambdas to AdConfig.showAdOrSkip; the private showAd runs an interstitial with a loading
 * dialog and then opens the target fragment or activity.
 */
@file:JvmName("HomeScreenKt")

package com.callanix.speakingclock.watchapp.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.checkNotificationPermission
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.sendBroadCastStartingService
import com.callanix.speakingclock.watchapp.ui.activities.AntiTheftActivity
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.ui.activities.PremiumScreenActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.SpeakAlarmActivity
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockPreviewActivity
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragment
import com.callanix.speakingclock.watchapp.ui.fragments.navigateTo
import com.callanix.speakingclock.watchapp.ui.fragments.navigateWithArgs
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.callPermission
import com.callanix.speakingclock.watchapp.utils.checkPermissionsGranted
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import com.callanix.speakingclock.watchapp.utils.shouldRequestNativeInOnResume
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.showPermissionsAlert
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.ads.AdManager
import app.databinding.ProgressItemBinding
import app.di.AttrIds
import app.di.StringIds
import app.di.ViewIds
import app.interstitial.InterstitialAdUtils
import permissions.cameraPermissionsText
import permissions.locationPermissionsText
import permissions.notificationRationale
import permissions.phoneRationale
import ads.settings.AdConfig

/**
 * Runtime permissions checked before the speaking clock, speaking date and add-alarm screens.
 * POST_NOTIFICATIONS is added only on API 33 (TIRAMISU) and later, because it is a runtime
 * permission only from that level, so older devices get a one-entry array. The value is computed
 * once, when this file's class is first loaded.
 */
private val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
} else {
    arrayOf(Manifest.permission.READ_PHONE_STATE)
}

/**
 * Releases what initFragmentState and setFirstInit created. The clock index is written first
 * because preference is set to null further down, and after that the write would be skipped by the
 * safe call. A dialog is dismissed, and its reference dropped, only when it is currently showing.
 * The animation is cancelled before its reference is cleared.
 */
fun HomeFragment.clearFragmentState() {
    preference?.setInt("indexValue", clockIndex)
    if (mainDialog?.isShowing == true) {
        mainDialog?.dismiss()
        mainDialog = null
    }
    if (exitDialog?.isShowing == true) {
        exitDialog?.dismiss()
        exitDialog = null
    }
    if (extraDialog?.isShowing == true) {
        extraDialog?.dismiss()
        extraDialog = null
    }
    // Clearing binding turns every later binding?. access in this file into a no-op, including
    // clicks, permission results and ad callbacks that arrive after the view is gone.
    binding = null
    preference = null
    animation?.cancel()
    animation = null
    pendingDialog = null
}

/**
 * Must run before setFirstInit, which reads preference for the switch state, clockIndex for
 * showClockFace and animation to attach its listener. With no context attached, preference stays
 * null and clockIndex falls back to 0. A stored index of, say, 3 is restored only when the
 * preference object exists.
 */
fun HomeFragment.initFragmentState() {
    preference = context?.let { AppPreferenceImpl(it) }
    animation = AnimationUtils.loadAnimation(context, AttrIds.homeAnimation)
    // "indexValue" is the same key clearFragmentState writes, so the clock face chosen in one
    // session is shown again in the next.
    clockIndex = preference?.getInt("indexValue", 0) ?: 0
}

/**
 * Reports true when either the GPS or the network provider is enabled, so a device with only
 * network location on still counts as enabled. A missing location service yields false through the
 * safe cast and the elvis defaults. Any exception thrown while querying providers is printed and
 * also yields false.
 */
fun Context.isLocationEnabled(): Boolean {
    return try {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        gpsEnabled || networkEnabled
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Click handler for the home screen. The tapped view's id is compared against the binding's ids.
 * The matching branch logs an analytics event, obtains the permissions its screen needs and opens
 * it, in most branches through AdConfig.showAdOrSkip with an ad lambda and a direct lambda.
 */
fun HomeFragment.onClickPerform(view: View?) {

                    // Debounce kept in the imported mLastClickTime: a tap within 1000 ms of the
                    // last accepted tap is dropped. Example: an accepted tap at 5000 ms, then a
                    // tap at 5600 ms gives 600 and returns; a tap at 6100 ms gives 1100 and
                    // passes, because the stored time moves only on accepted taps. The value is a
                    // top-level one from utils, so other code that updates it shares the same
                    // window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                    mLastClickTime = SystemClock.elapsedRealtime()


                    when (view?.id) {
                        // The logo opens the premium screen directly, with no permission check, ad
                        // or analytics event.
                        binding?.logoImage?.id -> {
                            activity?.let { it.startActivity(Intent(it, PremiumScreenActivity::class.java)) }
                        }

                        // Speaking clock button. When the phone-state permissions (plus
                        // notifications on API 33+) are already granted, the ad-or-skip step runs
                        // at once; otherwise it runs from the grant callback passed to
                        // callPermission. Both paths hand over the same two lambdas: one shows an
                        // ad before navigating, the other goes straight to the speaking clock
                        // fragment.
                        binding?.refreshIcon?.id -> {

                            firebaseAnalytics("main_speaking_clock_btn" , "clickingSpeakingClockBtn")

                            // With a null context the check yields null, which is not true, so a
                            // detached fragment takes the request path, where activity?. also does
                            // nothing.
                            if (context?.checkPermissionsGranted(requiredPermissions) == true) {
                                AdConfig.showAdOrSkip(
                                    { showAd("speak", navigateId = ViewIds.speakingClockFragment) },
                                    { navigateTo(this, ViewIds.speakingClockFragment) }
                                )
                            } else {
                                // adAllowed is cleared whenever the needed permissions are not all
                                // granted yet, before any request is made; the other branches
                                // below repeat this pattern.
                                adAllowed = false
                                activity?.callPermission(requiredPermissions, phoneRationale, {
                                    AdConfig.showAdOrSkip(
                                        { showAd("speak", navigateId = ViewIds.speakingClockFragment) },
                                        { navigateTo(this, ViewIds.speakingClockFragment) }
                                    )
                                })
                            }
                        }

                        // Add-alarm button. On API 33+ it asks for phone state and notifications
                        // through callPermission and then needs draw-over-apps access. Below 33 it
                        // checks overlay access first and asks for phone state through Dexter.
                        // SpeakAlarmActivity opens only once both are in place.
                        binding?.dialIcon?.id -> {


                            // Uses == false rather than !, so a null context yields null and
                            // leaves adAllowed unchanged.
                            if (context?.checkPermissionsGranted(requiredPermissions) == false) {
                                adAllowed = false
                            }

                            firebaseAnalytics("main_add_alarm_btn", "clickingAddAlarmBtn")

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity?.callPermission(requiredPermissions, phoneRationale, {
                                    // Without overlay access, the overlay settings page opens
                                    // instead of the alarm screen, and the user has to tap the
                                    // button again after granting it.
                                    if (!Settings.canDrawOverlays(context)) {
                                        try {
                                            val intent = Intent(
                                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + context?.packageName)
                                            )
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        firebaseAnalytics(
                                            "drawer_intruder_image_btn",
                                            "clickingIntruderImage"
                                        )

                                        AdConfig.showAdOrSkip(
                                            {
                                                showAd(
                                                    "speak_alarm",
                                                    targetIntent = Intent(
                                                        context,
                                                        SpeakAlarmActivity::class.java
                                                    )
                                                )
                                            },
                                            { startActivity(Intent(context, SpeakAlarmActivity::class.java)) }
                                        )

                                    }
                                })

                            } else {
                                // The pre-33 path reverses the order: overlay access is checked
                                // first, and phone state is requested only when overlay access is
                                // already granted.
                                if (!Settings.canDrawOverlays(context)) {
                                    try {
                                        val intent = Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + context?.packageName)
                                        )
                                        startActivity(intent)
                                        return
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {


                                    // Dexter checks READ_PHONE_STATE, shows the system prompt if
                                    // needed and delivers a single report for the whole set to the
                                    // listener.
                                    Dexter.withContext(context)
                                        .withPermissions(Manifest.permission.READ_PHONE_STATE)
                                        .withListener(object : MultiplePermissionsListener {

                                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                                if (report != null) {
                                                    // If granted, ad-or-skip runs with
                                                    // SpeakAlarmActivity as the target. If denied, a
                                                    // permanent denial (the user chose not to be asked
                                                    // again) gets showPermissionsAlert with a fixed
                                                    // message, and an ordinary denial only gets a toast.
                                                    if (report.areAllPermissionsGranted()) {
                                                        firebaseAnalytics(
                                                            "drawer_intruder_image_btn",
                                                            "clickingIntruderImage"
                                                        )

                                                        AdConfig.showAdOrSkip(
                                                            {
                                                                showAd(
                                                                    "speak_alarm",
                                                                    targetIntent = Intent(
                                                                        context,
                                                                        SpeakAlarmActivity::class.java
                                                                    )
                                                                )
                                                            },
                                                            { startActivity(Intent(context, SpeakAlarmActivity::class.java)) }
                                                        )
                                                    } else {
                                                        if (report.isAnyPermissionPermanentlyDenied) {
                                                            context?.let {
                                                                showPermissionsAlert(
                                                                    it,
                                                                    "Allow READ PHONE STATE Permission"
                                                                )
                                                            }
                                                        } else {
                                                            activity?.toast(
                                                                getString(
                                                                    StringIds.permissionRequired
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            override fun onPermissionRationaleShouldBeShown(
                                                requests: MutableList<PermissionRequest>?,
                                                token: PermissionToken?
                                            ) {
                                                // Continuing the token lets the system dialog appear
                                                // without a custom rationale screen; without this
                                                // call Dexter would leave the request pending.
                                                token?.continuePermissionRequest()
                                            }
                                        })

                                        .withErrorListener {
                                            // Dexter errors, such as starting a request while
                                            // another is running, are shown as the error's enum
                                            // name.
                                            activity?.toast(it.name)
                                        }
                                        .check()
                                }
                            }


                        }

                        // Reminder button. On API 33+ it requests notifications, then overlay
                        // access, then phone state, and only then opens ReminderActivity. The
                        // return after that block keeps the pre-33 path below from also running.
                        // Below 33 the same overlay and phone-state steps run without the
                        // notification request.
                        binding?.helpIcon?.id -> {

                            firebaseAnalytics("main_reminder_btn", "clickingReminderBtn")

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Only notifications are requested here, unlike
                                // requiredPermissions for the speaking clock; phone state is
                                // requested separately by Dexter inside the callback.
                                val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                                if (context?.checkPermissionsGranted(notificationPermissions) == false) {
                                    adAllowed = false
                                }
                                activity?.callPermission(notificationPermissions, notificationRationale, {
                                    if (!Settings.canDrawOverlays(context)) {
                                        try {
                                            val intent = Intent(
                                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + context?.packageName)
                                            )
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        Dexter.withContext(context)
                                            .withPermissions(Manifest.permission.READ_PHONE_STATE)
                                            .withListener(object : MultiplePermissionsListener {

                                                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                                    if (report != null) {
                                                        if (report.areAllPermissionsGranted()) {
                                                            AdConfig.showAdOrSkip(
                                                                {
                                                                    showAd(
                                                                        "alarm",
                                                                        targetIntent = Intent(
                                                                            context,
                                                                            ReminderActivity::class.java
                                                                        )
                                                                    )
                                                                },
                                                                { startActivity(Intent(context, ReminderActivity::class.java)) }
                                                            )
                                                        } else {
                                                            // Same split as the alarm branch: a permanent denial
                                                            // gets the phone-state alert, any other denial a
                                                            // permission-required toast.
                                                            if (report.isAnyPermissionPermanentlyDenied) {
                                                                context?.let {
                                                                    showPermissionsAlert(
                                                                        it,
                                                                        "Allow READ PHONE STATE Permission"
                                                                    )
                                                                }
                                                            } else {
                                                                activity?.toast(getString(StringIds.permissionRequired))
                                                            }
                                                        }
                                                    }
                                                }

                                                override fun onPermissionRationaleShouldBeShown(
                                                    requests: MutableList<PermissionRequest>?,
                                                    token: PermissionToken?
                                                ) {
                                                    token?.continuePermissionRequest()
                                                }
                                            })
                                            .withErrorListener {
                                                activity?.toast(it.name)
                                            }
                                            .check()
                                    }
                                })
                                return
                            }

                            // Pre-33 without overlay access: the function opens settings and
                            // stops. The return after the catch also stops the flow when the
                            // settings screen could not be opened, so the phone-state request runs
                            // only with overlay access in place.
                            if (!Settings.canDrawOverlays(context)) {
                                try {
                                    val intent = Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + context?.packageName)
                                    )
                                    startActivity(intent)
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return
                            }

                            // phonePermissions is both the list checked for adAllowed and the
                            // spread argument to Dexter, so the two always test the same
                            // permissions.
                            val phonePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
                            if (context?.checkPermissionsGranted(phonePermissions) == false) {
                                adAllowed = false
                            }
                            Dexter.withContext(context)
                                .withPermissions(*phonePermissions)
                                .withListener(object : MultiplePermissionsListener {

                                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                        if (report != null) {
                                            if (report.areAllPermissionsGranted()) {
                                                AdConfig.showAdOrSkip(
                                                    {
                                                        showAd(
                                                            "alarm",
                                                            targetIntent = Intent(
                                                                context,
                                                                ReminderActivity::class.java
                                                            )
                                                        )
                                                    },
                                                    { startActivity(Intent(context, ReminderActivity::class.java)) }
                                                )
                                            } else {
                                                if (report.isAnyPermissionPermanentlyDenied) {
                                                    context?.let {
                                                        showPermissionsAlert(
                                                            it,
                                                            "Allow READ PHONE STATE Permission"
                                                        )
                                                    }
                                                } else {
                                                    activity?.toast(getString(StringIds.permissionRequired))
                                                }
                                            }
                                        }
                                    }

                                    override fun onPermissionRationaleShouldBeShown(
                                        requests: MutableList<PermissionRequest>?,
                                        token: PermissionToken?
                                    ) {
                                        token?.continuePermissionRequest()
                                    }
                                }).withErrorListener {
                                    activity?.toast(it.name)
                                }.check()
                        }

                        // Weather button. It requests the location permissions with Dexter, and a
                        // permanent denial shows an alert built from locationPermissionsText.
                        // After a grant, checkLocationAndOpenWeather still checks that location
                        // services are switched on before the weather screen opens.
                        binding?.starIcon?.id -> {


                            // Same null-tolerant check as above, against locationPermissions
                            // instead of requiredPermissions.
                            if (context?.checkPermissionsGranted(locationPermissions) == false) {
                                adAllowed = false
                            }

                            firebaseAnalytics(
                                "main_speaking_weather_btn",
                                "clickingWeatherBtn"
                            )
                            Dexter.withContext(context)
                                .withPermissions(*locationPermissions)
                                .withListener(object : MultiplePermissionsListener {

                                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                        if (report != null) {
                                            if (report.areAllPermissionsGranted()) {

                                                // Reached only when every location permission is
                                                // granted; location services being switched off is
                                                // handled inside checkLocationAndOpenWeather.
                                                checkLocationAndOpenWeather()

                                            } else {
                                                if (report.isAnyPermissionPermanentlyDenied) {

                                                    context?.let {
                                                        showPermissionsAlert(
                                                            it,
                                                            "Allow " + locationPermissionsText + " Permissions"
                                                        )
                                                    }
                                                } else {
                                                    activity?.toast(getString(StringIds.permissionRequired))
                                                }
                                            }
                                        }
                                    }

                                    override fun onPermissionRationaleShouldBeShown(
                                        requests: MutableList<PermissionRequest>?,
                                        token: PermissionToken?
                                    ) {
                                        token?.continuePermissionRequest()
                                    }
                                }).withErrorListener {
                                    activity?.toast(it.name)
                                }.check()


                        }

                        // Anti-theft button. It requests the camera permissions through Dexter.
                        // Here the analytics event fires only after a grant, while the other
                        // buttons log it at the tap.
                        binding?.settingsIcon?.id -> {



                            if (context?.checkPermissionsGranted(cameraPermissions) == false) {
                                adAllowed = false
                            }

                            Dexter.withContext(context)
                                .withPermissions(*cameraPermissions)
                                .withListener(object : MultiplePermissionsListener {

                                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                        if (report != null) {
                                            if (report.areAllPermissionsGranted()) {

                                                firebaseAnalytics(
                                                    "main_anthi_theft_btn",
                                                    "clickingAntiTheftBtn"
                                                )
                                                AdConfig.showAdOrSkip(
                                                    {
                                                        showAd(
                                                            "antitheft",
                                                            targetIntent = Intent(
                                                                context,
                                                                AntiTheftActivity::class.java
                                                            )
                                                        )
                                                    },
                                                    { startActivity(Intent(context, AntiTheftActivity::class.java)) }
                                                )
                                            } else {
                                                // A permanent denial names cameraPermissionsText in
                                                // the alert; an ordinary denial gets the generic
                                                // toast.
                                                if (report.isAnyPermissionPermanentlyDenied) {
                                                    context?.let {
                                                        showPermissionsAlert(
                                                            it,
                                                            "Allow " + cameraPermissionsText + " Permissions"
                                                        )
                                                    }
                                                } else {
                                                    activity?.toast(getString(StringIds.permissionRequired))
                                                }
                                            }
                                        }
                                    }

                                    override fun onPermissionRationaleShouldBeShown(
                                        requests: MutableList<PermissionRequest>?,
                                        token: PermissionToken?
                                    ) {
                                        token?.continuePermissionRequest()
                                    }
                                }).withErrorListener {
                                    activity?.toast(it.name)
                                }.check()


                        }

                        // Speaking date button. adAllowed is cleared before the request. Unlike
                        // the speaking clock branch, callPermission is always called here, and the
                        // ad-or-skip step runs only from its callback, even when everything is
                        // already granted.
                        binding?.infoIcon?.id -> {

                            if (context?.checkPermissionsGranted(requiredPermissions) == false) {
                                adAllowed = false
                            }

                            firebaseAnalytics(
                                "main_speaking_date_btn",
                                "clickingSpeakingDateBtn"
                            )
                            activity?.callPermission(requiredPermissions, phoneRationale, {
                                AdConfig.showAdOrSkip(
                                    { showAd("speak_date", navigateId = ViewIds.speakingDateFragment) },
                                    { navigateTo(this, ViewIds.speakingDateFragment) }
                                )
                            })
                        }

                        // Two views lead to the same interval screen, with isFromMain = true in
                        // the arguments bundle. No ad step or permission request runs here.
                        binding?.descriptionText?.id, binding?.shareIcon?.id -> {

                            firebaseAnalytics("main_speaking_interval_btn", "clickingSpeakingInterval")
                            navigateWithArgs(this, ViewIds.speakingIntervalFragment, bundleOf("isFromMain" to true))
                        }

                        // Wallpaper categories open at once, with no ad or permission step.
                        binding?.badgeImage?.id -> {

                            firebaseAnalytics("main_wallpaper_category_btn", "clickingWpCategory")
                            navigateTo(this, ViewIds.wallpaperCategoryFragment)
                        }
                    }

}

/**
 * Opens the weather fragment only with a network connection and an enabled location provider.
 * Offline, the user gets a toast. With location off, BaseActivity is asked to show its location
 * dialog, and the safe cast makes this a no-op when the host activity is not a BaseActivity.
 */
fun HomeFragment.openShowWeatherScreen() {
    if (AdManager.instance.isNetworkAvailable(context)) {
        // isLocationEnabled looks at the GPS and network providers, a different test from the
        // LocationManagerCompat check done earlier in checkLocationAndOpenWeather.
        if (context?.isLocationEnabled() == true) {
            AdConfig.showAdOrSkip(
                { showAd("Show Weather", navigateId = ViewIds.weatherFragment) },
                { navigateTo(this, ViewIds.weatherFragment) }
            )
        } else {
            (activity as? BaseActivity)?.showLocationDialog()
        }
    } else {
        activity?.toast(getString(StringIds.noInternetConnection))
    }
}

/**
 * Opens the online clock preview for a tapped item and passes index and catName as intent extras.
 * On API 33+ the screen opens only from the notification callback given to callPermission; below
 * 33 it opens directly. With no context attached, nothing starts.
 */
fun HomeFragment.performOnItemClick(index: Int, catName: String, timeMillis: Long) {


    // Logs the tapped index and category through the debug helper before any permission step.
    debug(this, "index: $index")
    debug(this, "catName: $catName")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        activity?.callPermission(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            notificationRationale, {
                context?.let {
                    val intent = Intent(
                        it,
                        OnlineClockPreviewActivity::class.java
                    )
                    intent.putExtra("index", index)
                    intent.putExtra("catName", catName)
                    it.startActivity(intent)
                }

            }
        )
    } else {

        context?.let {
            val intent = Intent(it, OnlineClockPreviewActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("catName", catName)
            it.startActivity(intent)

        }
    }
}

/**
 * Wires the home layout once its binding exists. The fragment is the click listener for every
 * listed view, so taps arrive in its own onClick. It also sets grid span rules and adapters for
 * six lists, the switch behaviour, the clock face, the animation listener and the rating button.
 * It reads preference, clockIndex and animation, so initFragmentState must have run first.
 */
fun HomeFragment.setFirstInit()
{


    binding?.apply {
        drawerLayout.setOnClickListener(this@setFirstInit)
        valueEleven.setOnClickListener(this@setFirstInit)
        logoImage.setOnClickListener(this@setFirstInit)
        contentFrame.setOnClickListener(this@setFirstInit)
        analogClock.setOnClickListener(this@setFirstInit)
        refreshIcon.setOnClickListener(this@setFirstInit)
        dialIcon.setOnClickListener(this@setFirstInit)
        dateText.setOnClickListener(this@setFirstInit)
        helpIcon.setOnClickListener(this@setFirstInit)
        alarmText.setOnClickListener(this@setFirstInit)
        starIcon.setOnClickListener(this@setFirstInit)
        countdownText.setOnClickListener(this@setFirstInit)
        settingsIcon.setOnClickListener(this@setFirstInit)
        timeText.setOnClickListener(this@setFirstInit)
        infoIcon.setOnClickListener(this@setFirstInit)
        timerText.setOnClickListener(this@setFirstInit)
        footerText.setOnClickListener(this@setFirstInit)
        descriptionText.setOnClickListener(this@setFirstInit)
        shareIcon.setOnClickListener(this@setFirstInit)
        versionText.setOnClickListener(this@setFirstInit)
        closeIcon.setOnClickListener(this@setFirstInit)
        toggleSwitch.setOnClickListener(this@setFirstInit)
        valueTwo.setOnClickListener(this@setFirstInit)
        secondList.setOnClickListener(this@setFirstInit)
        valueFour.setOnClickListener(this@setFirstInit)
        fourthList.setOnClickListener(this@setFirstInit)
        valueSix.setOnClickListener(this@setFirstInit)
        badgeImage.setOnClickListener(this@setFirstInit)

        // Set switch state from shared preferences
        toggleSwitch.isChecked =
            (this@setFirstInit.preference?.getBoolean("trigger_time_interval", false)) ?: false


    }




    // Six spans allow both halves and thirds in one list. Positions 0 and 1 take 3 spans each and
    // share the first row, and every later item takes 2, giving rows of three. Example: items 2, 3
    // and 4 fill row two, and items 5, 6 and 7 fill row three.
    val layoutManager = GridLayoutManager(context, 6)
    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0, 1 -> 3
                else -> 2
            }
        }
    })
    binding?.secondList?.layoutManager = layoutManager




    // A plain two-column grid with one span per item; the fifth and third lists below use the same
    // setup.
    binding?.fourthList?.layoutManager = GridLayoutManager(context, 2)

    val layoutManager3 = GridLayoutManager(context, 3)
    // Three spans: positions 0 and 4 take the full width, and every other item takes one span.
    // With eight items the rows are 0 | 1 2 3 | 4 | 5 6 7.
    layoutManager3.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0, 4 -> 3
                else -> 1
            }
        }
    })
    binding?.sixthList?.layoutManager = layoutManager3

    val layoutManager5 = GridLayoutManager(context, 6)
    // Position 0 fills all six spans. Positions 1, 2, 6 and 7 take half a row. Positions 3 to 5,
    // and every position from 8 on, take a third. With ten items the rows are 0 | 1 2 | 3 4 5 | 6
    // 7 | 8 9.
    layoutManager5.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0 -> 6
                1, 2, 6, 7 -> 3
                else -> 2
            }
        }
    })



    binding?.firstList?.layoutManager = layoutManager5

    binding?.fifthList?.layoutManager = GridLayoutManager(context, 2)
    binding?.thirdList?.layoutManager = GridLayoutManager(context, 2)



    // Nested scrolling is switched off for all six lists, so the enclosing scroll container moves
    // them as one page instead of each list scrolling on its own.
    binding?.also { binding ->
        ViewCompat.setNestedScrollingEnabled(binding.secondList, false)
        ViewCompat.setNestedScrollingEnabled(binding.fourthList, false)
        ViewCompat.setNestedScrollingEnabled(binding.sixthList, false)
        ViewCompat.setNestedScrollingEnabled(binding.fifthList, false)
        ViewCompat.setNestedScrollingEnabled(binding.firstList, false)
        ViewCompat.setNestedScrollingEnabled(binding.thirdList, false)
    }

    binding?.secondList?.adapter = secondListAdapter
    binding?.fourthList?.adapter = fourthListAdapter
    binding?.sixthList?.adapter = sixthListAdapter
    binding?.firstList?.adapter = firstListAdapter
    binding?.fifthList?.adapter = fifthListAdapter
    binding?.thirdList?.adapter = thirdListAdapter



    // Each toggle logs "on" or "off". The new value is saved, re-applied to the switch and
    // broadcast to the service only inside the checkNotificationPermission callback. Setting
    // isChecked to the value it already has does not fire this listener again, because
    // CompoundButton notifies only on a change.
    binding?.toggleSwitch?.setOnCheckedChangeListener { _, isCheched ->

        val value = if (isCheched) "on" else "off"
        firebaseAnalytics("main_speaking_switch_$value", "turning_${value}_Switch")

        activity?.let { activity ->
            checkNotificationPermission(activity) {
                // Inside the callback the order is: save trigger_time_interval, show it on the
                // switch, then send the addAlarmTimeSpeaking request through
                // sendBroadCastStartingService.
                preference?.setBoolean("trigger_time_interval", isCheched)
                binding?.toggleSwitch?.isChecked = isCheched
                this@setFirstInit.activity?.let { currentActivity ->
                    sendBroadCastStartingService(currentActivity, "addAlarmTimeSpeaking")
                }
            }

        }
    }


    // Uses the clockIndex restored by initFragmentState, so the last chosen face reappears.
    showClockFace(clockIndex)


    // Each time the home animation starts, a local broadcast is sent with action ActionSpeaking
    // and keySpeakType set to speakTypeTime. Only receivers registered with LocalBroadcastManager
    // in this process get it. The end and repeat callbacks do nothing.
    animation?.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            val intent = Intent()
            intent.action = "ActionSpeaking"
            intent.putExtra("keySpeakType", "speakTypeTime")
            context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
        }

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {

        }

    })

    // rate my app
    binding?.labelOne?.setOnClickListener {
        firebaseAnalytics("main_rate_us_btn", "gettingRateUs")
        // Without a rating bar the handler stops before reading any rating. Four stars or more
        // opens the Google Play listing. Zero stars asks the user to pick a rating. Any rating
        // above zero and below four only shows a thanks toast.
        val ratingBar = binding?.ratingBar ?: return@setOnClickListener
        when {
            ratingBar.rating >= 4f -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context?.packageName}")
                )
                // These flags start the store in its own task and keep it out of the activity
                // history.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                // IS_RATED is stored as true whether or not the store could be opened, so a device
                // without a store app is still marked as rated.
                try {
                    startActivity(intent)
                    preference?.setBoolean("IS_RATED", true)
                } catch (e: Exception) {
                    activity?.toast(getString(StringIds.unableToOpenStore))
                    preference?.setBoolean("IS_RATED", true)
                }
            }

            binding?.ratingBar?.rating == 0f -> {
                activity?.toast(getString(StringIds.selectRating))
            }

            else -> {
                activity?.toast(getString(StringIds.ratingThanks))
            }
        }
        // The bar is reset to 0 after every tap, whichever branch ran, so the next tap needs a
        // fresh rating.
        binding?.ratingBar?.rating = 0f
    }


}

/**
 * Shows an interstitial with a loading dialog, then opens the target: navigateId selects a
 * fragment, otherwise targetIntent is started. Dialog text and app-open flag come in pairs. When
 * AdConfig.isAdShowing is true, the primary loading text goes with the intro-screen setting;
 * otherwise the secondary text goes with the privacy-screen setting. A failure to show sets
 * CheckForImage.SPEAKING_CLOCK_AD_NOT_SHOW to true, while a dismissal or no available ad sets it
 * to false.
 */
private fun HomeFragment.showAd(screenName: String, navigateId : Int? = null, targetIntent: Intent? = null) {


    val (dialogText, isAdEnabled) = if (AdConfig.isAdShowing()) {
        getString(StringIds.adLoadingText) to  AdConfig.isIntroScreenAdEnabled()
    }
    else
    {
        getString(StringIds.adLoadingTextSecondary) to AdConfig.isPrivacyScreenAdEnabled()
    }

    val binding = ProgressItemBinding.inflate(layoutInflater)
    val activity = this.activity ?: return

    // "HomeFragment" is passed to the ad utility as the calling screen's tag.
    val interAdUtil = InterstitialAdUtils(activity, "HomeFragment")
    interAdUtil.showLowAdWithDialog(
        customDialogText = dialogText,
        isAppOpenAdEnabled = isAdEnabled,
        adAvailableCallBack = {
            val willInterAdShow = isInterstitialAdReady()
            Log.d("HomeFragment", "willInterAdShow -> $willInterAdShow")
            if (willInterAdShow) shouldRequestNativeInOnResume = false
            Log.d(
                "HomeFragment",
                "shouldRequestNativeInOnResume -> $shouldRequestNativeInOnResume"
            )
            if (navigateId != null)
            {
                // Navigation runs inside the availability callback. Just before it,
                // shouldRequestNativeInOnResume is set false when isInterstitialAdReady returns
                // true, and the dismiss, fail and not-available callbacks set it back to true.
                navigateTo(this, navigateId)
            }
            else
            {
                // Reached only when navigateId is null, so each caller passes exactly one of the
                // two targets.
                startActivity(targetIntent)
            }
        },
        dialogLayout = binding.root,
        isEnableRoundedCorners = false,
        adShowCallback = {
            firebaseAnalytics("HomeFragment $screenName", "$screenName->FullScreenAd Show")
        },
        adDismissCallback = {

            shouldRequestNativeInOnResume = true
            CheckForImage.SPEAKING_CLOCK_AD_NOT_SHOW = false
            firebaseAnalytics("HomeFragment $screenName", "$screenName->FullScreen Dismiss")
            if(!AdConfig.isAdShowing()) {
                // After a dismissal the ad counter is reset to 0 only when AdConfig.isAdShowing
                // returns false; otherwise it is left as it is.
                AdConfig.setAdCounter(0)
            }


        },
        adFailToShowCallback = {

            shouldRequestNativeInOnResume = true
            CheckForImage.SPEAKING_CLOCK_AD_NOT_SHOW = true
            firebaseAnalytics("HomeFragment $screenName", "$screenName->FullScreen FailedShow")
        },
        adNotAvailableCallback =  {
            shouldRequestNativeInOnResume = true
            CheckForImage.SPEAKING_CLOCK_AD_NOT_SHOW = false
            firebaseAnalytics("HomeFragment $screenName", "$screenName->FullScreen NotAvailable")
        }
    )
}


/**
 * Uses LocationManagerCompat.isLocationEnabled, the device-wide location switch, rather than
 * per-provider checks. When location is off, the location source settings open and the weather
 * screen does not. When it is on, the event is logged and openShowWeatherScreen checks the network
 * and providers again. A null context or a missing service counts as off, and exceptions, such as
 * no settings activity, are printed.
 */
fun HomeFragment.checkLocationAndOpenWeather() {
    try
    {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val locationManager = lm
        val gps_enabled: Boolean =
            locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)

        if (!gps_enabled) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else
            {
                firebaseAnalytics("open_speaking_weather_second_time", "openingWithoutDialog")
            openShowWeatherScreen()
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }





}

/**
 * Returns true only when the user is not premium (MyApplication.isInApp is false), the network is
 * available, the privacy-screen ad is enabled in AdConfig and a primary placement is set. If any
 * one fails the result is false; for example, a premium user who is online with a placement loaded
 * still gets false.
 */
fun HomeFragment.isInterstitialAdReady(): Boolean {

    val instance = AdManager.instance

    val isConnectionConnected = instance.isNetworkAvailable(context)
    val isPremiumUser = MyApplication.isInApp
    val primaryPlacement = instance.primaryPlacement != null
    return !isPremiumUser && isConnectionConnected && AdConfig.isPrivacyScreenAdEnabled() && primaryPlacement
}
