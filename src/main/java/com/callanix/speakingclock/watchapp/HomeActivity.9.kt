package com.callanix.speakingclock.watchapp

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.activities.CaptureActivity
import com.callanix.speakingclock.watchapp.data.AppWidgetHelper
import com.callanix.speakingclock.watchapp.data.ClockSettings
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.callanix.speakingclock.watchapp.language.LanguageTranslationActivity
import com.callanix.speakingclock.watchapp.lock_screen.LockScreenServiceNew
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverService
import com.callanix.speakingclock.watchapp.utils.helpers.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.helpers.showPermissionSettingsDialog
import com.callanix.speakingclock.watchapp.utils.helpers.showToast
import com.callanix.speakingclock.watchapp.weather.data.LanguageRepository
import com.callanix.speakingclock.watchapp.widget.TextToSpeechReceiver
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.IOException
import java.util.Locale

open class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler, TextToSpeech.OnInitListener {

    private var lockController: AppWidgetHelper? = null
    private val audioPermissions = arrayOf<String>()
    private var displayHandSeconds = false
    private val descriptions: Array<String> = arrayOf<String>()
    private var clockSettings: ClockSettings? = null
    private var counterValue = 0
    private var binding: HomeBinding? = null
    private var textToSpeech: TextToSpeech? = null
    private var selectedIndex = 0
    private var dialog: Dialog? = null
    lateinit var appPreference: AppPreference
    private var autoPlay = false
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Shows menu icons in the overflow list. This relies on a restricted support API, which is
        // why the lint check is suppressed.
        if (menu is MenuBuilder) {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            // The stored "languageNo" is an index into the language code list, so it must fall
            // within that list.
            textToSpeech?.language =
                Locale(LanguageRepository.getLanguageCodes().get(appPreference.getInt("languageNo")))
            // 1.0 is normal speed, so 0.8 speaks slightly slower.
            textToSpeech?.setSpeechRate(0.8f)
        } else {
            Log.i("TextToSpeech", "Initialization Failed")
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val message: String
        val itemId = menuItem.itemId

        when (itemId) {
            R.id.Remove_Wallpaper -> {
                val wallpaperManager = WallpaperManager.getInstance(this)
                try {
                    wallpaperManager.clear()
                    Toast.makeText(
                        this@HomeActivity,
                        "Wallpaper removed",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return true
            }

            R.id.Remove_aPP -> {
                val activity = this@HomeActivity
                Dexter.withContext(activity)
                    .withPermissions(*descriptions)
                    .withListener(object : MultiplePermissionsListener {
                        // All granted opens CaptureActivity. Any permanent denial sends the user
                        // to settings. Otherwise a toast is shown. A null report does nothing.
                        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                            if (multiplePermissionsReport != null) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    activity.startActivity(
                                        Intent(activity, CaptureActivity::class.java)
                                    )
                                    return
                                }
                                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                                    activity.showPermissionSettingsDialog("")
                                    return
                                }
                                activity.showToast("Required Permissions not granted")
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            list: MutableList<PermissionRequest>?,
                            permissionToken: PermissionToken?
                        ) {
                            // Continues straight to the system prompt without showing a rationale.
                            permissionToken?.continuePermissionRequest()
                        }
                    }).withErrorListener(object : PermissionRequestErrorListener {
                        public override fun onError(dexterError: DexterError) {
                            showPermissionError(activity, dexterError)
                        }
                    }).check()
                return true
            }

            R.id.anti_theft -> {
                logAntiThiefSelection()
                return true
            }

            R.id.disable_lock -> {
                // The service is stopped only when the flag says it is running. The flag is then
                // cleared either way.
                if (appPreference.getBoolean("lockRunning")) {
                    stopService(Intent(this, LockScreenServiceNew::class.java))
                }
                appPreference.putBoolean("lockRunning", false)
                lockController?.setLockScreenEnabled(false)
                message = "Disable Lock Screen"
            }

            R.id.disable_saver -> {
                stopService(Intent(this, ScreenSaverService::class.java))
                lockController?.setScreenSaverEnabled(false)
                message = "Wallpaper Removed Successfully"
            }

            R.id.lanuage -> {
                val intent = Intent(this@HomeActivity, LanguageTranslationActivity::class.java)
                startActivity(intent)
                return true
            }

            R.id.settings_menu -> {
                val intent = Intent(this@HomeActivity, SettingActivity::class.java)
                startActivity(intent)
                return true
            }

            else -> return super.onOptionsItemSelected(menuItem)
        }
        // Only the disable_lock and disable_saver branches reach this point. Every other branch
        // returns earlier, so message is always assigned here.
        Toast.makeText(this@HomeActivity, message, Toast.LENGTH_SHORT).show()
        return true
    }

    override fun onResume() {
        refreshViews()
        // onStop shuts the engine down and nulls it, so every resume after a stop builds a new one
        // and waits for onInit again.
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(this, this)
        }
        // Runs three seconds after each resume, so every return to this screen posts one more
        // delayed call.
        Handler().postDelayed(Runnable { this.onResumeDelayed(this@HomeActivity) }, 3000L)
        displayHandSeconds = appPreference.getBoolean("displayHandSec")
        autoPlay = appPreference.getBoolean("check")
        binding?.content?.speakSettings?.speakSwitch?.isChecked = true

        Log.e("value", autoPlay.toString() + "")
        if (autoPlay) {
            // If clockSettings is null, both the key and the default become empty strings.
            val time = appPreference.getString(
                clockSettings?.preferenceKey ?: "",
                clockSettings?.defaultValue ?: ""
            )
            val computeAlarmTime = computeAlarmTime(time)
            val intervalMillis = getIntervalMillis(time)
            // "alarm" is the name of the alarm system service.
            val alarmManager = this.getSystemService("alarm") as AlarmManager
            val intent = Intent(applicationContext, TextToSpeechReceiver::class.java)
            // Receives the same receiver intent that is rescheduled next, so every resume sets the
            // repeating alarm again from the current preference.
            cancelAlarm(this, intent)
            // Type 0 is RTC_WAKEUP, so the first trigger is a wall-clock time in milliseconds that
            // wakes the device. Cancelling this later needs the same request code 1200 and an
            // equivalent intent.
            alarmManager.setRepeating(
                0,
                computeAlarmTime,
                intervalMillis,
                PendingIntent.getBroadcast(this, 1200, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            binding?.content?.speakSettings?.speakSwitch?.isChecked = true
        } else {
            cancelAlarm(
                this@HomeActivity,
                Intent(applicationContext, TextToSpeechReceiver::class.java)
            )
            binding?.content?.speakSettings?.speakSwitch?.isChecked = false
        }
        counterValue = appPreference.getInt("counterValue")

        // Only an exact 10 shows the dialog. The counter is then stored as 0, so the dialog stays
        // hidden until the counter reaches 10 again.
        if (counterValue == 10) {
            showCustomDialog()
            selectedIndex = 0
            appPreference.putInt("counterValue", 0)
        }
        Log.d("onResume", "onResume: $counterValue")
        super.onResume()
    }

    override fun onStop() {
        // Closes the shared progress dialog so it does not outlive the stopped screen.
        dismissProgress()
        if (dialog != null) {
            dialog!!.dismiss()
        }
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onStop()
    }

    companion object {
        /**
         * The reference is cleared only when the dialog was showing. A hidden dialog stays stored
         * and will be reused by showProgress.
         */
        fun dismissProgress() {
            try {
                if (getProgressDialog() != null && getProgressDialog()!!.isShowing) {
                    getProgressDialog()!!.dismiss()
                    setProgressDialog(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A dialog is created only when none is stored, so cancelable and the title and message
         * apply only at creation. A stored but hidden dialog is shown again unchanged.
         */
        fun showProgress(context: Context?, title: String?, message: String?, cancelable: Boolean) {
            try {
                if (getProgressDialog() == null) {
                    setProgressDialog(
                        ProgressDialog.show(
                            context,
                            title,
                            message
                        )
                    )
                    getProgressDialog()?.setCancelable(cancelable)
                }
                if (!getProgressDialog()!!.isShowing) {
                    getProgressDialog()?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
