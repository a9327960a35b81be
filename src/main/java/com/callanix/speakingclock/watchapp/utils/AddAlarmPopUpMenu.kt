/*
 * Shows a bottom-sheet dialog for setting up an alarm and hands the chosen values back through the
 * onDoneBtn callback. onCreate applies the theme, inflates the ReminderSettingsBinding and sets it
 * as content. It then calls initDialog for window size and cancel behaviour, and listeners to wire
 * the views. The listeners keep spinnerSelect, vibrationSwitch and flashSwitch in step with the
 * user's taps. The valueText handler reads these together with the time picker and the seven day
 * checkboxes.
 */
package com.callanix.speakingclock.watchapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import app.databinding.ReminderSettingsBinding
import app.di.StringIds
import app.di.StyleIds2
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.model.AlarmSettings
import theme.ThemeHelper

/**
 * activity1 supplies the inflater, strings, theme and clock format. appPref is optional and is
 * only passed on to ThemeHelper.applyTheme.
 */
class AddAlarmPopUpMenu(activity1: Activity, private val appPref: AppPreference? = null): BottomSheetDialog(activity1, StyleIds2.BottomSheetDialogTheme) {
    private val activity = activity1
    private var addAlarmDialogBinding: ReminderSettingsBinding? = null
    private val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds 0 after hintText is tapped and 1 after infoText, and is reset to 0 in onCreate. It is
     * delivered as the last argument of onDoneBtn.
     */
    private var spinnerSelect = 0
    private var vibrationSwitch = false
    private var flashSwitch = false
    /**
     * Arguments in order are hour and minute from timePicker, the day flags from getWeekInfo, the
     * vibration and flash states, and spinnerSelect. It is null until a caller assigns it, so a
     * tap on valueText does nothing before then.
     */
    var onDoneBtn: ((Int, Int, AlarmSettings, Boolean, Boolean, Int) -> Unit)? = null

    private fun initDialog() {
        // Both window calls are skipped through the safe call when window is null.
        this.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        behavior.state = 3
    }

    private fun listeners() {
        addAlarmDialogBinding?.apply {
            // Toggles the details section, hiding it when it is visible and showing it otherwise.
            actionLayout.clickListener {
                if (detailLayout.visibility == View.VISIBLE) {
                    detailLayout.gone()
                } else detailLayout.show()
            }
            // Choosing an option collapses the details, puts that option's label in timeText and
            // records its index; infoText below does the same with index 1.
            hintText.clickListener {
                detailLayout.gone()
                timeText.text = activity.getString(StringIds.generalOption)
                spinnerSelect = 0
            }
            infoText.clickListener {
                detailLayout.gone()
                timeText.text = activity.getString(StringIds.shakeOption)
               spinnerSelect = 1
            }

            // All seven day checkboxes start checked, so an untouched dialog yields an
            // AlarmSettings with every flag true.
            checkBox2.isChecked = true
            checkBox6.isChecked = true
            checkBox7.isChecked = true
            checkBox5.isChecked = true
            checkBox1.isChecked = true
            checkBox3.isChecked = true
            checkBox4.isChecked = true

            labelText.clickListener {
               dismissPopUpMenu()
            }

            // Switch listeners copy the new state into the fields read at done time. They fire
            // only on a change, so both fields stay false from onCreate until the user toggles
            // them.
            alarmSwitch.setOnCheckedChangeListener { _, vib ->
                vibrationSwitch=vib
            }
            notificationSwitch.setOnCheckedChangeListener { _, flash_on ->
                flashSwitch = flash_on
            }

            valueText.clickListener {
                val mWeek = getWeekInfo()
                onDoneBtn?.invoke(timePicker.hour,timePicker.minute,mWeek,vibrationSwitch,flashSwitch,spinnerSelect)
            }

            // The picker's 12- or 24-hour display follows the device setting, but timePicker.hour
            // is read as 0 to 23 either way.
            timePicker.setIs24HourView(DateFormat.is24HourFormat(activity))
        }
    }

    /**
     * Passes the checkboxes positionally in the fixed order 2, 6, 7, 5, 1, 3, 4. The == true
     * comparison turns a null binding into all false values.
     */
    private fun getWeekInfo(): AlarmSettings {
        return addAlarmDialogBinding.run {
            AlarmSettings(this?.checkBox2?.isChecked == true,this?.checkBox6?.isChecked == true,this?.checkBox7?.isChecked == true,this?.checkBox5?.isChecked == true,this?.checkBox1?.isChecked == true,this?.checkBox3?.isChecked == true,this?.checkBox4?.isChecked == true)
        }
    }

    fun dismissPopUpMenu() {
        this.dismiss()
    }

    /**
     * The binding must exist before initDialog and listeners run, because listeners attaches
     * handlers only through a non-null binding. Each creation resets the three selection fields
     * before the handlers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(activity, appPref)
        addAlarmDialogBinding = ReminderSettingsBinding.inflate(inflater)
        addAlarmDialogBinding?.root?.let {
            setContentView(it)
            this.initDialog()
            spinnerSelect = 0
            flashSwitch = false
            vibrationSwitch = false
            this.listeners()
        }
    }

}
