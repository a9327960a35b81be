package com.callanix.speakingclock.watchapp.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.location.LocationManagerCompat
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.weather.ShowWeatherActivity
import com.callanix.speakingclock.watchapp.ui.fragments.SpeakingClockFragment
import com.callanix.speakingclock.watchapp.ui.fragments.SpeakingDateFragment
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.OpenAppAdHelper
import com.karumi.dexter.Dexter
import res.DrawableIds
import res.IdIds
import res.LayoutIds
import databinding.ActivityExitBinding

/**
 * Exit screen that offers shortcuts before leaving. "No" and back finish only this activity, while
 * "Yes" closes every activity in the task's affinity.
 */
class ExitActivity : BaseActivity() {
    private val tag = "ExitActivity"
    private var binding: ActivityExitBinding? = null
    private var weatherDialog: Dialog? = null
    private var preference: AppPreference? = null

    private fun dialogWeatherTempFormat() {
        try {
            weatherDialog = Dialog(this)
            // Back and outside taps do not dismiss the dialog. Only the close or proceed buttons
            // do.
            weatherDialog!!.setCancelable(false)
            weatherDialog?.setContentView(LayoutIds.dialogWeatherTempFormat)
            val dialogWindow = weatherDialog?.window
            dialogWindow?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The transparent window background lets the layout's own background define the
            // dialog's visible shape.
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val radioGroup: RadioGroup? = weatherDialog?.findViewById(IdIds.radioGroupTempFormat)
            val celsius: RadioButton? = weatherDialog?.findViewById(IdIds.radioCelsius)
            val fahrenheit: RadioButton? = weatherDialog?.findViewById(IdIds.radioFahrenheit)
            val closeBtn = weatherDialog?.findViewById<ImageView>(IdIds.closeButton)

            // "isWeather" is true for Fahrenheit, false for Celsius
            if (preference?.getBoolean("isWeather", false) == true) {
                // The initial check is set before the listener is attached below, so it sends no
                // analytics and triggers no extra write.
                fahrenheit?.isChecked = true
                // Writes back the value just read, so a missing key is stored as false (Celsius).
                preference?.setBoolean("isWeather", true)
            } else {
                celsius?.isChecked = true
                preference?.setBoolean("isWeather", false)
            }

            closeBtn?.setOnClickListener {
                firebaseAnalytics("exit_screen_weather_dialog_close_btn", "closingDialog")
                weatherDialog?.dismiss()
            }

            // Each selection is saved at once, so leaving through the close button still keeps the
            // chosen unit.
            radioGroup?.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    IdIds.radioCelsius -> {
                        firebaseAnalytics("exit_screen_weather_celsius_btn", "clickingCelsius")
                        preference?.setBoolean("isWeather", false)
                    }

                    IdIds.radioFahrenheit -> {
                        firebaseAnalytics("exit_screen_weather_Fahrenheit_btn", "clickingFahrenheit")
                        preference?.setBoolean("isWeather", true)
                    }
                }
            }

            val proceedBtn = weatherDialog?.findViewById<Button>(IdIds.proceedButton)
            if (proceedBtn != null) {
                // The dialog is dismissed before navigating so it does not stay attached to this
                // window.
                clickListener(proceedBtn, onClick = {
                    firebaseAnalytics("exit_screen_proceed_to_weather_btn", "clickingProceed")
                    weatherDialog?.dismiss()
                    startActivity(Intent(this, ShowWeatherActivity::class.java))
                    firebaseAnalytics("exit_screen_to_ShowWeatherFragment", "clickingProceed")
                })
            }

            weatherDialog?.apply {
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from SpeakingWeatherPermissionListener once location permissions are granted. If
     * location services are off, it opens system settings instead, and the user has to tap again
     * after coming back.
     */
    internal fun openWeatherCheck() {
        try {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
            if (isLocationEnabled) {
                dialogWeatherTempFormat()
            } else {
                val viewIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(viewIntent)
                firebaseAnalytics("exit_screen_to_SETTINGS", "exit_screen_to_SETTINGS")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        firebaseAnalytics("exit_screen_back_btn", "clickingBack")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded and released with the same tag, in onDestroy, so the two calls pair up.
        OpenAppAdHelper().loadAd(tag)
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // If the logo view is null, onCreate returns here, leaving preference unset and no button
        // listeners attached.
        Glide.with(this).load(DrawableIds.exitLogo).into(binding?.logoImage ?: return)
        preference = AppPreferenceImpl(this)
        firebaseAnalytics("exit_screen_opened", "openForView")

        val cameraStoragePermission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val speakingDatePermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        binding?.speakingClockButton?.let { view ->
            clickListener(view, onClick = {
                firebaseAnalytics("exit_speaking_clock_btn", "pressingSpeakingClock")
                startActivity(android.content.Intent(this@ExitActivity, SpeakingClockFragment::class.java))
            })
        }

        binding?.speakingDateButton?.let { view ->
            clickListener(view, onClick = {
                firebaseAnalytics("exit_speaking_date_btn", "pressingSpeakingDate")
                startActivity(android.content.Intent(this@ExitActivity, SpeakingDateFragment::class.java))
            })
        }

        binding?.speakingWeatherButton?.let { view ->
            clickListener(view, onClick = {
                Dexter.withContext(this)
                    .withPermissions(*speakingDatePermission)
                    .withListener(SpeakingWeatherPermissionListener(this@ExitActivity))
                    .withErrorListener {
                        this.toast(it.name)
                    }
                    .check()
            })
        }

        binding?.antiTheftButton?.let { view ->
            clickListener(view, onClick = {
                Dexter.withContext(this)
                    .withPermissions(*cameraStoragePermission)
                    .withListener(AntiTheftPermissionListener(this@ExitActivity))
                    .withErrorListener {
                        this.toast(it.name)
                    }
                    .check()
            })
        }

        binding?.noButton?.let { view ->
            clickListener(view, onClick = {
                firebaseAnalytics("exit_no_btn", "pressingNoBtn")
                finish()
            })
        }

        binding?.yesButton?.let { view ->
            clickListener(view, onClick = {
                firebaseAnalytics("exit_yes_btn", "pressingYesBtn")
                finishAffinity()
            })
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy. The fields are cleared afterwards so this finished
        // activity no longer holds the views, dialog or preference.
        OpenAppAdHelper().release(tag)
        super.onDestroy()
        firebaseAnalytics("exit_screen_onDestroy", "onDestroy")
        binding = null
        weatherDialog?.dismiss()
        weatherDialog = null
        preference = null
    }
}
