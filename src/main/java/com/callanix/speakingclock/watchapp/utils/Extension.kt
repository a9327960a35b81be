/*
 * Top-level Kotlin helpers and extension functions for this Android app, covering views, dialogs,
 * permissions, locale, battery, volume, notifications, analytics and Glide image loading. Many
 * helpers come in pairs: an extension function and a plain function with its own @JvmName, where
 * one delegates to the other. A few globals are shared by every caller in the process: userSelect
 * gates Spinner.selected, and mLastClickTime throttles every clickListener. Some helpers need a
 * set order of calls: setUserSelect(true) before each spinner pick that should reach the action,
 * createNotificationChannel before a notification built by createNotification is posted on API
 * 26+, and animateView reuses AppPreference keys that it writes the first time.
 */
package com.callanix.speakingclock.watchapp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.di.ColorIds
import app.di.ResourceIds
import app.di.StringIds
import app.adapter.ImageArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Shared gate for every Spinner.selected listener; it starts false, so selections (including the
 * one a spinner reports when its adapter is set) are ignored until something sets it to true.
 */
var userSelect = false
/**
 * Setter with a distinct JVM name so it does not clash with the setter generated for the
 * userSelect property.
 */
@JvmName("setUserSelectFn")
fun setUserSelect(value: Boolean) { userSelect = value }

/**
 * Replaces the spinner's item-selected listener with one that calls action only when the global
 * userSelect gate is open.
 */
fun Spinner.selected(action: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The gate is closed again before the callback runs, so one setUserSelect(true) lets
            // through exactly one selection, on any spinner that uses this helper.
            if (userSelect) {
                userSelect = false
                action(position)
            }
        }
    }
}

/**
 * Reports only changes made while the box is pressed, so programmatic setChecked calls do not
 * reach the callback.
 */
fun CheckBox.onCheckItem(callback: (Boolean) -> Unit) {
    setOnCheckedChangeListener { btnView, isChecked ->
        if (btnView.isPressed) {
            callback.invoke(isChecked)
        }
    }
}

/**
 * Uses the same array for both ImageArrayAdapter arguments; the Context overload below does the
 * same for non-Activity callers.
 */
fun Activity.setSpinnerFunction(spinner: Spinner, array: Array<String>) {
    val imageAdapter = ImageArrayAdapter(this, array, array)
    spinner.adapter = imageAdapter
}

fun RadioButton.onCheckItem(callback: (Boolean) -> Unit) {
    setOnCheckedChangeListener { btnView, isChecked ->
        if (btnView.isPressed) {
            callback.invoke(isChecked)
        }
    }
}

fun Context.setSpinnerFunction(spinner: Spinner, array: Array<String>) {
    val imageAdapter = ImageArrayAdapter(this, array, array)
    spinner.adapter = imageAdapter
}

@Suppress("DEPRECATION")
@JvmName("activateLockScreenOverload")
fun activateLockScreen(activity: Activity) = activity.activateLockScreen()

/**
 * Lets this activity appear over the lock screen and turn the display on; deactivateLockScreen
 * reverses the window part.
 */
fun Activity.activateLockScreen() {
    when {
        // API 27+ has per-activity setters; older versions use the window flags, which also keep
        // the screen on while the activity is visible.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        else -> {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // requestDismissKeyguard exists only from API 26, so on older versions the keyguard stays and
    // the activity just shows over it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        keyguardManager.requestDismissKeyguard(this, null)
    }
}

@JvmName("addOrdinalSuffixOverload")
fun addOrdinalSuffix(context: Context, num: Int) = context.addOrdinalSuffix(num)

/**
 * Builds "<num><suffix>" with the two suffix letters raised and shrunk to 72% size, e.g. 22 gives
 * "22nd" and 112 gives "112th".
 */
fun Context.addOrdinalSuffix(num: Int): SpannableStringBuilder {
    val numString = num.toString()
    val numEnd = num % 10
    val numTens = num % 100
    // The tens check comes first so 11, 12 and 13 (and 111, 212...) take "th" rather than "st",
    // "nd" or "rd".
    val suffix: String = if (numTens in 11..13) {
        "th"
    } else if (numEnd == 1) {
        "st"
    } else if (numEnd == 2) {
        "nd"
    } else if (numEnd == 3) {
        "rd"
    } else {
        "th"
    }
    val finalString = "$numString$suffix"
    val spannableStringBuilder = SpannableStringBuilder(finalString)
    try {
        // The range length-2 to length covers exactly the two suffix characters: for "3rd" (length
        // 3) it spans indices 1..3, the letters "rd".
        spannableStringBuilder.setSpan(
            SuperscriptSpan(),
            finalString.length - 1 - 1,
            finalString.length - 1 + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(0.72F),
            finalString.length - 1 - 1,
            finalString.length - 1 + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannableStringBuilder
}

/**
 * Places the view at a saved or new random screen position for slot count, with a zero-length
 * animation so it jumps there.
 */
fun Activity.animateView(
    view: View,
    count: Int,
    appPreference: AppPreference,
    timeViewWidth: Int,
    timeViewHeight: Int
) {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    // Both coordinates must be saved; if only one key exists a new position is picked and both
    // keys are overwritten.
    if (appPreference.prefApp.contains("X_POINT_AOD_$count")
        && appPreference.prefApp.contains("Y_POINT_AOD_$count")
    ) {
        var getSavedXAxis = appPreference.getFloat("X_POINT_AOD_$count", 0f)
        var getSavedYAxis = appPreference.getFloat("Y_POINT_AOD_$count", 0f)
        // Negative saved values are clamped to 0 so the view is never placed past the left or top
        // edge.
        if (getSavedXAxis < 0) getSavedXAxis = 0f
        if (getSavedYAxis < 0) getSavedYAxis = 0f
        view.animate()?.x(getSavedXAxis)?.y(getSavedYAxis)?.setDuration(0)?.start()
    } else {
        // randFloat returns values in (-0.4, 0.1], so the product is usually negative and gets
        // clamped to 0; e.g. width 1080, r=0.08, view width 300 gives 86.4-107.1 = -20.7, which
        // becomes 0.
        var position1x = (displayMetrics.widthPixels * randFloat()) - (timeViewWidth / 2.8f)
        var position1y = (displayMetrics.heightPixels * randFloat()) - (timeViewHeight / 3f)
        if (position1x < 0) position1x = 0f
        if (position1y < 0) position1y = 0f
        // Saving the new point under X_POINT_AOD_<count> and Y_POINT_AOD_<count> makes later calls
        // with the same count reuse it.
        appPreference.setFloat("X_POINT_AOD_$count", position1x)
        appPreference.setFloat("Y_POINT_AOD_$count", position1y)
        view.animate()?.x(position1x)?.y(position1y)?.setDuration(0)?.start()
    }
}

@JvmName("batteryPercentOverload")
fun batteryPercent(context: Context) = context.batteryPercent()

/**
 * Reads the charge percent from BatteryManager; a missing service or any exception yields 0.
 */
fun Context.batteryPercent(): Int {
    return try {
        val bm = getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Adapter that maps the listed parameter names onto the main overload, with onDenied taking
 * priority and onPermanentlyDenied used only when onDenied is null.
 */
@JvmName("callPermissionOverload")
fun Activity.callPermission(
    permissionArray: Array<String>,
    rationale: String? = null,
    onGranted: () -> Unit,
    onDenied: (() -> Unit)? = null,
    onPermanentlyDenied: (() -> Unit)? = null
) = callPermission(permissionArray, permissionString = rationale, onPermissionSuccess = onGranted,
    onPermissionDenied = onDenied ?: onPermanentlyDenied)

/**
 * Requests all listed permissions through Dexter and routes the single combined result to exactly
 * one outcome path.
 */
fun Activity.callPermission(
    permissionArray: Array<String>,
    permissionString: String? = null,
    onPermissionSuccess: (() -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onPermissionError: (() -> Unit)? = null
) {
    val activity = this
    Dexter.withContext(activity)
        .withPermissions(
            *permissionArray
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                report?.let {
                    // All granted leads to success; otherwise the permanently-denied branch is
                    // checked before the plain-denied one, so a mix of both kinds is treated as
                    // permanent.
                    if (report.areAllPermissionsGranted()) {
                        onPermissionSuccess?.let {
                            it()
                        }
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        onPermissionDenied?.let {
                            it()
                        }
                        // A permanently denied permission can no longer be asked for, so the
                        // dialog offers the app's system settings page instead of another request.
                        showPermissionsAlert(activity, permissionString)
                    } else {
                        onPermissionDenied?.let {
                            it()
                        }
                        toast(activity, activity.getString(StringIds.permissionDenied))
                    }
                }

            }

            // The outcome is reported from onPermissionsChecked once the user answers.
            override fun onPermissionRationaleShouldBeShown(
                p0: MutableList<PermissionRequest>?,
                p1: PermissionToken?,
            ) {
                // Continues straight to the system prompt, with no rationale UI shown first.
                p1?.continuePermissionRequest()
            }
        })
        .withErrorListener {
            // Dexter request errors, such as a request already in progress, run the error callback
            // and toast the error enum's name.
            onPermissionError?.let {
                it()
            }
            toast(activity, it.name)
        }.check()
}

@JvmName("showPermissionsAlertOverload")
fun showPermissionsAlert(context: Context, message: String?) {
    // Positive button opens this app's details page in system settings via a package: URI; the
    // negative button only dismisses.
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton("Settings") { d, _ ->
            d.dismiss()
            context.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.packageName, null)))
        }
        .setNegativeButton(StringIds.no) { d, _ -> d.dismiss() }
        .show()
}

fun Context.showPermissionsAlert(message: String?) = showPermissionsAlert(this, message)

@JvmName("checkPermissionsGrantedOverload")
fun Context.checkPermissionsGranted(permissions: Array<String>) = checkPermissionsGranted(this, permissions)

/**
 * True only when every permission is granted; an empty array also returns true because all() holds
 * vacuously.
 */
fun checkPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
    return permissions.all {
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, it)
    }
}

@JvmName("clickListenerOverload")
fun clickListener(view: View, onClick: (View) -> Unit) = view.clickListener(onClick)

/**
 * Last accepted click time, shared by every view using clickListener, so the throttle is global
 * rather than per view.
 */
var mLastClickTime: Long = 0
fun View.clickListener(action: (View) -> Unit) {
    setOnClickListener { v ->
        try {
            // Clicks less than 1000 ms after the last accepted one on any view are dropped; e.g. a
            // tap at 5.0 s then 5.6 s on another button runs only the first.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            // The click time is recorded before action runs, so an action that throws still counts
            // toward the throttle; the exception is only printed.
            action(v)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Runs onPreExecute and onPostExecute on the scope's own dispatcher and only doInBackground on
 * Dispatchers.Default; returns the launched Job, so cancelling the scope skips onPostExecute.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit,

    ) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.Default) {
        doInBackground()
    }

    onPostExecute(result)
}

@JvmName("executeAsyncTaskOverload")
fun <R> executeAsyncTask(scope: CoroutineScope, preExecute: () -> Unit, doInBackground: () -> R, postExecute: (R) -> Unit) =
    scope.executeAsyncTask(preExecute, doInBackground, postExecute)

@JvmName("createLocaleConfigurationOverload")
fun Context.createLocaleConfiguration(selectedLang: String?) = createLocaleConfiguration(this, selectedLang)

/**
 * Returns a new Context whose resources use the selected language, leaving the original Context
 * unchanged; any exception returns the original context.
 */
fun createLocaleConfiguration(context1: Context, selectedLang: String?, ): Context {
    return try {
        val locale = if (selectedLang != null) Locale(selectedLang) else null
        val resources = context1.resources
        // Copying the configuration keeps the caller's resources untouched until
        // createConfigurationContext builds the new context.
        val configuration = Configuration(resources.configuration)

        // Only API level 24 exactly takes the LocaleList path; every other level uses setLocale
        // and then also changes the process-wide default locale.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            configuration.setLayoutDirection(locale)

        } else {

            configuration.setLocale(locale)
            configuration.setLayoutDirection(configuration.locale)
            locale?.let {
                Locale.setDefault(it)
            }
        }
        context1.createConfigurationContext(configuration)
    } catch (e: Exception) {
        e.printStackTrace()
        context1
    }
}

// create notification...
fun createNotification(context: Context, serviceText: String,  icon:Int, pendingIntent: PendingIntent, channelId: String): Notification {
    // Builds a non-ongoing notification that the user can swipe away; on API 26+ channelId must
    // name a channel already created, e.g. by createNotificationChannel.
    return NotificationCompat.Builder(context, channelId)
        .setContentText(serviceText)
        .setSmallIcon(icon)
        .setContentIntent(pendingIntent)
        .setOngoing(false)
        .build()
}

// Create notification channel..
fun createNotificationChannel(context: Context, channelId: String, channelName: String) {
    // Channels exist only from API 26; below that the call does nothing and the notification
    // builder ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        // Low importance means no sound, and badges are turned off for this channel.
        channel.setShowBadge(false)
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
    }
}

var shouldRequestNativeInOnResume = true

/**
 * Logs one analytics event whose name and item name are both
 * "moving_from_<screenOne>_to_<screenTwo>".
 */
fun customScreenMovingAnalytics(screenOne: String, screenTwo: String) {
    try {
        val event = "moving_from_" + screenOne + "_to_" + screenTwo
        firebaseAnalytics(event, event)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


@Suppress("DEPRECATION")
@JvmName("deactivateLockScreenOverload")
fun deactivateLockScreen(activity: Activity) = activity.deactivateLockScreen()

/**
 * Reverses the window part of activateLockScreen; a keyguard already dismissed is not brought
 * back.
 */
fun Activity.deactivateLockScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }
}

/**
 * Installs a GridLayoutManager (replacing any current one) and reports scroll position on every
 * scroll event.
 */
fun RecyclerView.detectScrollChangeGrid(
    context: Context,
    spanCount: Int = 3,
    thresholdInt: Int = 2,
    onScrollReached:()->Unit,
    onScrollUnReachable:()->Unit,
    onScrollChange:()->Unit
) {
    val staggeredLayoutManager =  GridLayoutManager(context, spanCount)
    layoutManager = staggeredLayoutManager
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false at the bottom, so onScrollChange fires on every
            // scroll-state change while the list is at its end.
            if (!recyclerView.canScrollVertically(1)) {
                Log.d("detectScrollChangeGrid", "onScrollStateChanged: ")
                onScrollChange()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With 30 items and threshold 2, index 28 or later visible counts as reached; an empty
            // list gives -1 >= -2 and also counts as reached. Either callback can fire many times
            // per gesture.
            if(staggeredLayoutManager.findLastVisibleItemPosition() >= staggeredLayoutManager.itemCount - thresholdInt){
                Log.d("detectScrollChangeGrid", "onScrolled: 1")
                onScrollReached()
            }else{
                onScrollUnReachable()
                Log.d("detectScrollChangeGrid", "onScrolled: 2")
            }
        }
    })
}

/**
 * Same reporting as the grid version with a LinearLayoutManager and a fixed threshold of 1, so
 * only the last item being visible counts as reached.
 */
fun RecyclerView.detectScrollChangeLinear(
    context: Context,
    onScrollReached:()->Unit,
    onScrollUnReachable:()->Unit,
    onScrollChange:()->Unit
) {
    val layoutManagerLinear = LinearLayoutManager(context)
    this.layoutManager = layoutManagerLinear
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!recyclerView.canScrollVertically(1)) {
                Log.d("detectScrollChangeGrid", "onScrollStateChanged: ")
                onScrollChange()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if(layoutManagerLinear.findLastVisibleItemPosition() >= layoutManagerLinear.itemCount - 1){
                onScrollReached()
            }else{
                onScrollUnReachable()
            }
        }
    })
}

fun AppCompatActivity.logD(message:String) {
    Log.d("LoggerActive", message)
}

/**
 * Writes to the same "LoggerActive" tag as the Activity extension, so callers outside an
 * AppCompatActivity can log too.
 */
fun logD(any: Any, message: String) = Log.d("LoggerActive", message)

@JvmName("deviceIsLockedOverload")
fun Context.deviceIsLocked() = deviceIsLocked(this)

/**
 * True while the keyguard is in restricted input mode, i.e. the lock screen is showing.
 */
fun deviceIsLocked(context: Context): Boolean {
    val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return myKM.inKeyguardRestrictedInputMode()
}

@JvmName("showOverload")
fun show(view: View) = view.show()

@JvmName("hideOverload")
fun hide(view: View) = view.hide()

@JvmName("goneOverload")
fun gone(view: View) = view.gone()

/**
 * show, hide and gone differ only in visibility: INVISIBLE keeps the view's layout space, GONE
 * removes it from layout.
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Cold flow that emits default once and then stays open until the collector cancels, when
 * awaitCloseCallback receives that same default.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> CoroutineScope.getCallBackFlow(
    default: T,
    awaitCloseCallback: ((T) -> Unit)? = null,
) = callbackFlow {
    trySend(default)
    awaitClose {
        awaitCloseCallback?.let {
            it(default)
        }
    }
}

/**
 * Keeps the drawer closed and blocks swipe-opening until unlock is called.
 */
fun DrawerLayout.lock() {
    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
}

fun DrawerLayout.unlock() {
    setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
}

fun View.gone() {
    this.visibility = View.GONE
}

@JvmName("setVolumeToMaxOverload")
fun setVolumeToMax(context: Context) = context.setVolumeToMax()

/**
 * Raises the ring stream to its maximum for DELAY_4_SEC and then puts the earlier level back,
 * unless isDoNotDisturbEnabled reports true.
 */
fun Context.setVolumeToMax() {
    try {
        debug(
            this, "notificationManager.isNotificationPolicyAccessGranted: " +
                    isDoNotDisturbEnabled(this)
        )
        if (isDoNotDisturbEnabled(this)) return
        // A null AudioManager ends the call quietly through the elvis return.
        val am: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return

        val previousVolume = am.getStreamVolume(AudioManager.STREAM_RING)
        val max: Int = am.getStreamMaxVolume(AudioManager.STREAM_RING)

        // Flag 0 changes the volume without showing the system volume UI.
        am.setStreamVolume(AudioManager.STREAM_RING, (max), 0)

        // The restore is posted to the main looper, so it runs even if the caller was on another
        // thread.
        val mainHandler = Handler(mainLooper)

        // restore the previous ring volume after a short delay
        mainHandler.postDelayed({
            // Two calls inside 4 s save different levels: original 3, max 7, second call 1 s later
            // saves 7, so 3 is restored at 4 s and 7 again at 5 s.
            try {
                am.setStreamVolume(
                    AudioManager.STREAM_RING,
                    previousVolume,
                    0
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }, DELAY_4_SEC)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Call once with the root view: every non-EditText view in the tree then hides the soft keyboard
 * when touched, and any touch listener it had is replaced.
 */
@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
fun setupUI(view: View, activity: Activity) {

    // Set up touch listener for non-text box views to hide keyboard.
    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            activity.hideSoftKeyboard()
            // Returning false leaves the touch unconsumed, so clicks and scrolling still work
            // normally.
            false
        }
    }
    //If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setupUI(innerView, activity)
        }
    }
}

/**
 * Formats the absolute gap between two dates as days, hours and minutes, leaving out leading zero
 * units; seconds are computed but not shown.
 */
fun Context.printDifference(startDate: Date, endDate: Date): String {
    //milliseconds
    var different = if (startDate.time > endDate.time) startDate.time - endDate.time else endDate.time - startDate.time

    println("datecheck startDate : $startDate")
    println("datecheck endDate : $endDate")
    println("datecheck different : $different")

    val secondsInMilli: Long = 1000
    val minutesInMilli = secondsInMilli * 60
    val hoursInMilli = minutesInMilli * 60
    val daysInMilli = hoursInMilli * 24

    // Each unit takes the whole part and keeps the remainder for the next: 93,784,000 ms is 1 day,
    // 2 h, 3 min, 4 s, so the days branch is used.
    val elapsedDays = different / daysInMilli
    different %= daysInMilli

    val elapsedHours = different / hoursInMilli
    different %= hoursInMilli

    val elapsedMinutes = different / minutesInMilli
    different %= minutesInMilli

    val elapsedSeconds = different / secondsInMilli
    different %= secondsInMilli

    println("datecheck day : $elapsedDays $elapsedHours $elapsedMinutes")

    if (elapsedDays > 0)
        return "${getString(StringIds.differencePrefix)} $elapsedDays ${getString(StringIds.days)} $elapsedHours ${getString(StringIds.hours)} $elapsedMinutes ${getString(StringIds.minutes)}"
    else if (elapsedHours > 0)
        return "${getString(StringIds.differencePrefix)} $elapsedHours ${getString(StringIds.hours)} $elapsedMinutes ${getString(StringIds.minutes)}"
    // Gaps under an hour show minutes only, and anything under a minute shows 0 minutes.
    return "${getString(StringIds.differencePrefix)} $elapsedMinutes ${getString(StringIds.minutes)}"
}


// extension for intent data
inline fun <reified T : Activity> Context.startActivity(block: Intent.() -> Unit = {}) {
    // The block configures the intent before launch; from a non-Activity Context it must add
    // FLAG_ACTIVITY_NEW_TASK for the launch to succeed.
    val intent = Intent(this, T::class.java)
    intent.block()
    this.startActivity(intent)
}

/**
 * Tints the current thumb drawable with the switch-on color; MULTIPLY combines it with the
 * drawable's own colors instead of painting over them.
 */
inline fun SwitchCompat.switchModeEnabled(context: Context) {
    val drawableEnabled = thumbDrawable
    drawableEnabled.setColorFilter(
        ContextCompat.getColor(
            context,
            ColorIds.switchOnTint
        ), PorterDuff.Mode.MULTIPLY
    )
}

/**
 * As with the checkbox helper, only changes made while pressed reach the callback.
 */
fun SwitchCompat.onSwitchChecked(callback: (Boolean) -> Unit) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        if (buttonView.isPressed) {
            callback(isChecked)
        }
    }
}

/**
 * Starts MainActivity and finishes this one, so back from MainActivity does not return here.
 */
fun AppCompatActivity.launchHomeScreenBackPress() {
    Intent(this, MainActivity::class.java).apply {
        startActivity(this)
        finish()
    }
}

/**
 * Compares class names against getRunningServices; since API 26 that list holds only the caller's
 * own services.
 */
fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * Wraps a millisecond timestamp in a Date via Calendar; the result is the same instant as
 * Date(timestamp).
 */
fun getDate(timestamp: Long): Date {
    val calendar = Calendar.getInstance() // locale-specific
    calendar.timeInMillis = timestamp
    val date = calendar.time
    return date
}

/**
 * Reads the sticky battery broadcast by registering a null receiver, so nothing stays registered;
 * !! throws if no sticky intent is returned.
 */
fun getBatteryLevel(context: Context): Int {
    val recieverFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val batteryStatus: Intent = context.registerReceiver(null, recieverFilter)!!

    // Level is divided by scale as a float before scaling to percent, e.g. 45/100 gives 0.45 and
    // then 45.
    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / batteryStatus.getIntExtra(
        BatteryManager.EXTRA_SCALE, -1
    ).toFloat()
    return (level * 100).toInt()
}

/**
 * String form where the receiver is the event name.
 */
@JvmName("firebaseAnalyticsOverload")
fun String.firebaseAnalytics(itemName: String) = firebaseAnalytics(this, itemName)

/**
 * Logs an event named itemId with itemName under the standard ITEM_NAME parameter; any exception
 * is printed and ignored.
 */
fun firebaseAnalytics(itemId: String, itemName: String) {
    try {

        val firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.logEvent(itemId, Bundle().apply {
            this.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        })

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmName("setLocaleOverload")
fun Context.setLocale(languageCode: String?) = setLocale(this, languageCode)

/**
 * Unlike createLocaleConfiguration, changes the given context's existing resources in place
 * through the deprecated updateConfiguration.
 */
fun setLocale(activity: Context, languageCode: String?) {
    val locale = if (languageCode != null) Locale(languageCode) else null
    locale?.let {
        Locale.setDefault(locale)
    }
    val resources = activity.resources
    // This is the live configuration object of the resources, so setLocale here changes it
    // directly rather than a copy.
    val configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/**
 * Sets enabled on the view and, recursively, on every descendant.
 */
fun setViewAndChildrenEnabled(
    view: View,
    enabled: Boolean
) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            setViewAndChildrenEnabled(child, enabled)
        }
    }
}

/**
 * Global flag with its own JVM-named setter; nothing else in this file reads it.
 */
var isAdFreeDialogShowed = false

@JvmName("setAdFreeDialogShowedFn")
fun setAdFreeDialogShowed(value: Boolean) { isAdFreeDialogShowed = value }

/**
 * These two swap the whole thumb drawable, unlike switchModeEnabled and switchModeDisable, which
 * tint the current one.
 */
fun settingSwitchDisabled(switchCompat: SwitchCompat, context: Context) {
    switchCompat.thumbDrawable = ContextCompat.getDrawable(context, ResourceIds.switchThumbOff)
}

fun settingSwitchEnabled(switchCompat: SwitchCompat, context: Context) {
    switchCompat.thumbDrawable = ContextCompat.getDrawable(context, ResourceIds.switchThumbOn)
}

inline fun SwitchCompat.switchModeDisable(context: Context) {
    val drawableEnabled = thumbDrawable
    drawableEnabled.setColorFilter(
        ContextCompat.getColor(
            context,
            ColorIds.switchOffTint
        ), PorterDuff.Mode.MULTIPLY
    )
}

/**
 * Gradient runs from the top-left corner to (text width, text size) and repeats past that; the
 * width is measured from the current text, so call this after setting the text.
 */
fun TextView.firstAodColorText(){
    val paint = this.paint
    val width = paint.measureText(this.text.toString())
    val textShader: Shader = LinearGradient(
        0f,
        0f,
        width,
        this.textSize,
        intArrayOf(
            Color.parseColor("#01EDFF"),
            Color.parseColor("#EA53F6"),
        ),
        null,
        Shader.TileMode.REPEAT
    )
    paint.shader = textShader
}

fun TextView.secondAodColorText(){
    val paint = this.paint
    val width = paint.measureText(this.text.toString())
    // Starts at y=180 and ends at y=textSize, so the gradient's direction depends on the text
    // size; it has three color stops.
    val textShader: Shader = LinearGradient(
        0f,
        180f,
        width,
        this.textSize,
        intArrayOf(
            Color.parseColor("#FEB631"),
            Color.parseColor("#F58B1F"),
            Color.parseColor("#F98320"),
        ),
        null,
        Shader.TileMode.REPEAT
    )
    paint.shader = textShader
}

/**
 * Loads data at original size and hands the drawable to the callback as Any; failures get no
 * callback, and the try covers only building and starting the request.
 */
fun <T> loadBackground(data: T, context: Context, onResourceFound:(resource:Any)->Unit) {
        try {
            Glide.with(context).let {
                val glideOptions = RequestOptions()
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                it.load(
                    data
                ).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade())
                    .into(object : SimpleTarget<Drawable>() {

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            onResourceFound(
                                resource
                            )
                        }

                    })
            }


        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
}
@JvmName("loadDrawableOverload")
fun <T> loadDrawable(imageView: ImageView, data: T) = imageView.loadDrawable(data)

/**
 * Loads data into this ImageView at original size with a cross-fade; the overrides only defer to
 * the base target.
 */
fun <T> ImageView.loadDrawable(data: T) {
    try {
        Glide.with(context).let {
            val glideOptions = RequestOptions()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
            it.load(
                data
            ).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(object :
                DrawableImageViewTarget(this) {

                override fun onResourceReady(
                    drawable: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(drawable, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
        }


    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows progressView at the start and hides it on both success and failure; onFailed runs only on
 * failure.
 */
fun <T> ImageView.loadDrawableProgress(data: T, progressView: View, onFailed:()->Unit) {
    try {
        progressView.show()
        Glide.with(context).let {
            val glideOptions = RequestOptions()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
            it.load(
                data
            ).apply(glideOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(object :
                DrawableImageViewTarget(this) {

                override fun onResourceReady(
                    drawable: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(drawable, transition)
                    progressView.hide()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    progressView.hide()
                    Log.d("TAG", "onLoadFailed: ")
                    onFailed()
                }
            })
        }


    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * nextFloat is in [0, 1), so the result is in (-0.4, 0.1]; a new Random is created on each call.
 */
private fun randFloat(): Float {
    val fraction = Random()
    return fraction.nextFloat() * -0.5F + 0.1F
}

/**
 * Global holding a key string, with a JVM-named getter function.
 */
var isFromReceiverOrService = "isFromReceiverOrService"

@JvmName("isFromReceiverOrServiceKey")
fun isFromReceiverOrService() = isFromReceiverOrService

@Suppress("DEPRECATION")
private fun Activity.hideSoftKeyboard() {
    val inputMethodManager: InputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    // Hides the keyboard only while the IME reports it is accepting text; with no focused view the
    // window token is null.
    if (inputMethodManager.isAcceptingText) { // verify if the soft keyboard is open
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }
}

/**
 * Plain-function form that keeps the default button labels and cancel setting.
 */
fun yesNoDialog(activity: Activity, message: String, onYes: () -> Unit, onNo: () -> Unit = {}) =
    activity.yesNoDialog(message = message, onYesClick = onYes, onNoClick = onNo)

/**
 * Maps isEnable to whether back or outside touches may dismiss the dialog.
 */
fun Activity.yesNoDialog(isEnable: Boolean, content: String, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) =
    yesNoDialog(isCancelable = isEnable, message = content, onYesClick = onPositiveClick, onNoClick = onNegativeClick)

/**
 * Button labels default to the app's yes and no strings, and the dialog cannot be cancelled by
 * default; each button dismisses it before running its callback.
 */
fun Activity.yesNoDialog(
    noString: String = getString(StringIds.no),
    yesString: String = getString(StringIds.yes),
    isCancelable: Boolean = false,
    message: String = "",
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(yesString) { d, _ ->
            d.dismiss()
            onYesClick()
        }
        .setCancelable(isCancelable)
        .setNegativeButton(noString) { d, _ ->
            d.dismiss()
            onNoClick()
        }
        .show()
}

/**
 * Delays in milliseconds; DELAY_4_SEC sets the volume restore time in setVolumeToMax.
 */
const val DELAY_1_SEC = 1000L
const val DELAY_2_SEC = 2000L
const val DELAY_3_SEC = 3000L
const val DELAY_4_SEC = 4000L
const val DELAY_5_SEC = 5000L
