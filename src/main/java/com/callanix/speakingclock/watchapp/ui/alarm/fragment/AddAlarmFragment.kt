/*
 * Shows the user's alarms in a list, adds new ones through a pop-up menu and edits or deletes
 * existing ones through a dialog form. The view model's alarm list is observed, and each emission
 * builds a fresh AlarmsAdapter that calls back into this fragment through AlarmListener.
 * onLabelUpdated remembers the tapped alarm in alarmItem and fills the dialog, and the dialog's
 * buttons and switches then act on that alarm's requestId. After every change the two SPEAK_ALARM
 * globals are reset to 0 and the list is requested again. Per-alarm options live in preferences
 * keyed by the alarm id, with prefixes such as FLASH_LIGHT_ and GENERAL_OFF_, while vibration uses
 * the bare id.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.callanix.speakingclock.watchapp.classes.AlarmMenuViewModel
import com.callanix.speakingclock.watchapp.ui.adpater.AlarmsAdapter
import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment
import com.callanix.speakingclock.watchapp.ui.fragments.enterFullScreen
import com.callanix.speakingclock.watchapp.utils.AddAlarmPopUpMenu
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.show
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_DB
import com.lanrimex.smplr.smplralarm.SPEAK_ALARM_WEATHER
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList
import com.lanrimex.smplr.smplralarm.models.AlarmItem

import app.alarm.AlarmListener
import app.databinding.RecyclerListBinding
import app.databinding.ReminderFormBinding
import app.permissions.checkExactAlarmPermission
import app.di.ResourceIds
import app.di.StringIds
import app.model.AlarmConfig
import app.model.AlarmSettings

class AddAlarmFragment : BaseFragment(), AlarmListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the fragment
     * has a view.
     */
    private var binding: RecyclerListBinding? = null
    /**
     * Inflated in initDialog; the cached view fields below are all taken from it.
     */
    private var dialogBinding: ReminderFormBinding? = null
    private var monday: CheckBox? = null
    private var tuesday : CheckBox? = null
    private var wednesday: CheckBox? = null
    private var thursday : CheckBox? = null
    private var friday: CheckBox? = null
    private var saturday : CheckBox? = null
    private var sunday : CheckBox? = null
    private var vibrateSwitch: SwitchCompat? = null
    private var updateButton: TextView? = null
    /**
     * The alarm last opened for editing in onLabelUpdated; the dialog's buttons and switches read
     * its requestId, and update and delete return early while it is null.
     */
    private var alarmItem: AlarmItem? = null
    /**
     * Rebuilt on each press of the add button, after the exact-alarm permission check passes.
     */
    private var popUpMenu: AddAlarmPopUpMenu? = null
    private var dialog: Dialog? = null


    /**
     * Scoped to this fragment and created on first access, so onViewCreated and onResume share one
     * instance.
     */
    private val viewModel: AlarmMenuViewModel by lazy {
        ViewModelProvider(this)[AlarmMenuViewModel::class.java]
    }

    /**
     * If activity is null the dialog stays null, yet the form binding is still inflated and only
     * setContentView is skipped.
     */
    private fun initDialog() {
        dialog =
            activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) //remove title bar
        // A transparent window background lets the form layout alone define what the user sees.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding = ReminderFormBinding.inflate(LayoutInflater.from(context))
        val view: View? = dialogBinding?.root
        view?.let { dialog?.setContentView(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching to container; the fragment manager attaches the
        // returned root.
        binding = RecyclerListBinding.inflate(inflater,container,false)
        firebaseAnalytics("add_alarm_screen_opened","openForView")
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics("add_alarm_screen_onResume","onResume")
        // Same reset-then-request sequence used after every edit, so returning to the screen
        // always reloads the list.
        SPEAK_ALARM_DB = 0
        SPEAK_ALARM_WEATHER = 0
        viewModel.requestAlarmList2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics("add_alarm_screen_onCreateView","onCreateView")
        if (isAdded && !isDetached){
            viewModel.initAlarmListListener(requireContext())
        }

        // initDialog has to run before the lookups below; if dialogBinding stays null, every
        // cached view is null and none of the dialog listeners get attached.
        if (isAdded && !isDetached) {
            initDialog()
        }

        updateButton = dialogBinding?.actionText
        vibrateSwitch = dialogBinding?.toggleSwitch
        val cancelButton = dialogBinding?.subtitleText
        val delete = dialogBinding?.labelText

        // The binding's checkbox names do not follow week order (checkBoxTwo is Monday,
        // checkBoxOne is Friday), so this mapping must match the layout.
        monday = dialogBinding?.checkBoxTwo
        tuesday = dialogBinding?.checkBoxSix
        wednesday = dialogBinding?.checkBoxSeven
        thursday  = dialogBinding?.checkBoxFive
        friday = dialogBinding?.checkBoxOne
        saturday = dialogBinding?.checkBoxThree
        sunday = dialogBinding?.checkBoxFour


            // Bound to viewLifecycleOwner so updates stop after onDestroyView; the empty-state
            // titleText is shown only when the list has no alarms.
            viewModel.getAlarmListData().observe(viewLifecycleOwner) { list: ActiveAlarmList ->
                binding?.list?.adapter = AlarmsAdapter(list, this@AddAlarmFragment)
                Log.d("alarmApp", "All   ${list.alarmItems.size}")
                if (list.alarmItems.isEmpty()){
                    Log.d("TAGddd", "onResume: is empty")
                    binding?.titleText?.show()
                } else {
                    binding?.titleText?.gone()
                    Log.d("TAGddd", "onResume: is not empty")
                }
            }

        cancelButton?.clickListener{
            enterFullScreen()
            firebaseAnalytics("edit_alarm_cancel_btn","cancelBtn")
            dialog?.dismiss()
        }
        // The dialog is dismissed first; if no alarm is selected the return skips both the cancel
        // and the delayed refresh.
        delete?.clickListener{
            enterFullScreen()
            firebaseAnalytics("edit_alarm_delete_btn","deletingAlarm")
            dialog?.dismiss()
            if (isAdded && !isDetached) {
                viewModel.cancelAlarm(alarmItem?.requestId ?: return@clickListener, requireContext())
            }
            // Runs 100 ms later on the main thread and repeats the reset and reload done in
            // onResume.
            Handler(Looper.getMainLooper()).postDelayed({
                SPEAK_ALARM_DB = 0
                SPEAK_ALARM_WEATHER = 0
                viewModel.requestAlarmList2()
            }, 100)
        }

        // The picker's time is copied into alarmItem before updating; the !! operators throw if
        // the form or its timePicker is missing.
        updateButton?.clickListener {
            enterFullScreen()
            alarmItem?.hour = dialogBinding?.timePicker?.hour!!
            alarmItem?.minute = dialogBinding?.timePicker?.minute!!
            firebaseAnalytics("edit_alarm_update_btn","updatingAlarm")
            if (isAdded && !isDetached) {
                // AlarmSettings takes the days Monday first and Sunday last; the fifth argument is
                // true here, the same slot onAlarmChanged fills with its enabled flag.
                viewModel.updateAlarm(
                    alarmItem?.requestId ?: return@clickListener, alarmItem?.hour ?: return@clickListener, alarmItem?.minute
                        ?: return@clickListener,
                    AlarmSettings(
                        monday?.isChecked ?: false,
                        tuesday?.isChecked ?: false,
                        wednesday?.isChecked ?: false,
                        thursday?.isChecked ?: false,
                        friday?.isChecked ?: false,
                        saturday?.isChecked ?: false,
                        sunday?.isChecked ?: false
                    ),
                    true,
                    requireContext(),
                    false,
                    false
                )
            }
            dialog?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({
                SPEAK_ALARM_DB = 0
                SPEAK_ALARM_WEATHER = 0
                viewModel.requestAlarmList2()
            }, 100)
        }
        if (isAdded && !isDetached) {
            binding?.list?.layoutManager = LinearLayoutManager(requireContext())
        }


        // The try only covers attaching the listener; anything thrown later inside the click body
        // happens outside it.
        try {
            binding?.iconView?.clickListener {
                firebaseAnalytics("add__new_alarm_btn","addingAlarm")
                context?.let { cc ->
                    cc.checkExactAlarmPermission {
                        popUpMenu = activity?.let { AddAlarmPopUpMenu(it, preferences) }
                        if (popUpMenu?.isShowing == false) {
                            popUpMenu?.show()
                        }
                        // The done callback is assigned after show(); it schedules the alarm, then
                        // stores ring type, flash light, off mode and vibration under the returned
                        // id, using the keys that onLabelUpdated reads back.
                        popUpMenu?.onDoneBtn = { hour, minute, weekInfo, vibrate, flashLight, offMode ->
                            enterFullScreen()
                            popUpMenu?.dismissPopUpMenu()
                            val alarmId = viewModel.setFullScreenIntentAlarm(
                                hour,
                                minute,
                                weekInfo,
                                requireContext(),
                                AlarmConfig(
                                    ResourceIds.alarmIcon,
                                    getString(StringIds.alarmTitle),
                                    getString(StringIds.alarmMessage),
                                    "",
                                    getString(StringIds.alarmFirstAction),
                                    getString(StringIds.alarmSecondAction),
                                    CheckForImage.SPEAK_ALARM,
                                    listOf("" to getString(StringIds.alarmTitle)),
                                    false,
                                    false
                                )
                            )
                            Log.d("alarmApp", "Alarm alarmId  $alarmId")
                            Log.d("alarmApp", "Picker hh:mm  $hour : $minute")
                            preferences?.setBoolean("isAlertTypeRing_$alarmId", true)
                            preferences?.setBoolean("FLASH_LIGHT_$alarmId", flashLight)
                            preferences?.setInt("GENERAL_OFF_$alarmId", offMode)
                            // Vibration is stored under the bare alarm id
                            preferences?.setBoolean(alarmId.toString(), vibrate)
                            Handler(Looper.getMainLooper()).postDelayed({
                                SPEAK_ALARM_DB = 0
                                SPEAK_ALARM_WEATHER = 0
                                viewModel.requestAlarmList2()
                            }, 100)
                        }
                    }
                }
            }
        } catch (e : Exception){
            e.printStackTrace()
        }


        // Writes vibration immediately under the bare requestId, with no need to press update;
        // programmatic isChecked changes in onLabelUpdated also fire it when the value differs.
        vibrateSwitch?.setOnCheckedChangeListener { _, checked ->
            firebaseAnalytics("edit_alarm_vibrate_switch_$checked","checkingSwitch")
            preferences?.setBoolean(alarmItem?.requestId.toString(), checked)
        }

        // The options row toggles detailLayout, and each choice hides it again and saves the off
        // mode at once.
        dialogBinding?.let { formBinding ->
            formBinding.optionsLayout.clickListener {
                if (formBinding.detailLayout.visibility == View.VISIBLE){
                    formBinding.detailLayout.gone()
                } else {
                    formBinding.detailLayout.show()
                }
            }

            formBinding.summaryText.clickListener {
                formBinding.detailLayout.gone()
                formBinding.hintText.text = getString(StringIds.generalOption)
                // 0 marks the general off mode; onLabelUpdated shows the general hint for this
                // value.
                preferences?.setInt("GENERAL_OFF_" + alarmItem?.requestId, 0)
            }

            formBinding.valueText.clickListener {
                formBinding.detailLayout.gone()
                formBinding.hintText.text = getString(StringIds.shakeOption)
                // 1 marks the shake off mode; onLabelUpdated treats any non-zero value as shake.
                preferences?.setInt("GENERAL_OFF_" + alarmItem?.requestId, 1)
            }
        }
    }

    /**
     * Repeat days are the toggled alarm's own (values 2..7 then 1, as AlarmSettings takes them).
     */
    override fun onAlarmChanged(enabled: Boolean, activeAlarmList: AlarmItem, index: Int) {
        firebaseAnalytics("alarm_list_switch_btn","alarmListBtn")
        // Example: weekDays values [1, 2] give Monday and Sunday true and every other day false.
        val days = activeAlarmList.weekDays.map { it.value }
        val repeatDays = AlarmSettings(2 in days, 3 in days, 4 in days, 5 in days, 6 in days, 7 in days, 1 in days)
        // The two branches differ only in the enabled flag passed to updateAlarm, and each calls
        // super exactly once.
        if (enabled) {
            if (isAdded && !isDetached) {
                viewModel.updateAlarm(
                    activeAlarmList.requestId,
                    activeAlarmList.hour,
                    activeAlarmList.minute,
                    repeatDays,
                    true,
                    requireContext(),
                    false,
                    false,
                )
            }
        } else {
            if (isAdded && !isDetached) {
                viewModel.updateAlarm(
                    activeAlarmList.requestId,
                    activeAlarmList.hour,
                    activeAlarmList.minute,
                    repeatDays,
                    false,
                    requireContext(),
                    false,
                    false,
                )
            }
            super.onAlarmChanged(enabled, activeAlarmList, index)
            return
        }
        super.onAlarmChanged(enabled, activeAlarmList, index)
    }


    override fun onLabelUpdated(activeAlarmList: AlarmItem, label: String, index: Int) {
        firebaseAnalytics("alarm_click_to_edit_btn","editingTneAlarm")
        // Stored so the dialog buttons and switches can act on this alarm after the dialog opens.
        this.alarmItem = activeAlarmList
        // Off mode stored per alarm: 0 for general, 1 for shake
        val defVal = preferences?.getInt("GENERAL_OFF_" + alarmItem?.requestId, 0)
        // A null defVal, when preferences is absent, leaves the hint text as it was.
        if (defVal == 0){
            dialogBinding?.hintText?.text = getString(StringIds.generalOption)
        } else if (defVal != null) {
            dialogBinding?.hintText?.text = getString(StringIds.shakeOption)
        }
        // Minute is set before hour; a missing alarmItem falls back to hour 0.
        dialogBinding?.timePicker?.minute = activeAlarmList.minute
        dialogBinding?.timePicker?.hour = this.alarmItem?.hour ?: 0
        // Defaults to false when nothing is stored or preferences is null; the flash-light switch
        // below follows the same rule.
        vibrateSwitch?.isChecked = preferences?.getBoolean(this.alarmItem?.requestId.toString(), false) ?: false
        dialogBinding?.secondToggleSwitch?.isChecked = preferences?.getBoolean("FLASH_LIGHT_" + this.alarmItem?.requestId, false) ?: false
        val picker = dialogBinding?.timePicker
        // Matches the picker to the device's 12- or 24-hour setting each time the dialog opens.
        if (DateFormat.is24HourFormat(context)) {
            picker?.setIs24HourView(true)
        } else {
            picker?.setIs24HourView(false)
        }

        // Clearing every day first stops the previously edited alarm's days from carrying over.
        sunday?.isChecked = false
        monday?.isChecked = false
        tuesday?.isChecked = false
        wednesday?.isChecked = false
        thursday?.isChecked = false
        friday?.isChecked = false
        saturday?.isChecked = false

        // Week day values run from 1 (Sunday) to 7 (Saturday)
        this.alarmItem?.weekDays?.let { weekDays ->
            for (i in weekDays.indices) {
                Log.d("repDays", "checking ${weekDays[i].value} / $label")
                if (weekDays[i].value == 1) sunday?.isChecked = true
                if (weekDays[i].value == 2) monday?.isChecked = true
                if (weekDays[i].value == 3) tuesday?.isChecked = true
                if (weekDays[i].value == 4) wednesday?.isChecked = true
                if (weekDays[i].value == 5) thursday?.isChecked = true
                if (weekDays[i].value == 6) friday?.isChecked = true
                if (weekDays[i].value == 7) saturday?.isChecked = true
            }
            // The dialog is shown, and super is called, only when the alarm's weekDays is
            // non-null; the isShowing check avoids calling show twice.
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
            super.onLabelUpdated(activeAlarmList, label, index)
        }
    }


    /**
     * Drops every view reference so nothing outlives the view, and dismisses the dialog before
     * clearing it so its window is not left showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firebaseAnalytics("edit_alarm_onDestroyView","onDestroyView")
        dialogBinding = null
        dialog?.dismiss()
        dialog = null
        monday = null
        tuesday = null
        wednesday = null
        thursday = null
        friday = null
        saturday = null
        sunday = null
        vibrateSwitch = null
        updateButton = null
        alarmItem = null
        binding=null
    }

}
