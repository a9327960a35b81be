/*
 * Shows a two-column grid of named events and turns a tapped event into a repeating full-screen
 * alarm at a time the user picks. Each item click reaches onItemClick through the ClickCallback
 * that setupRecyclerView hands to EventsAdapter, and then addEventAlarm opens a TimePickerDialog.
 * The dialog's callback asks AlarmMenuViewModel to schedule the alarm, shows a toast and resets
 * the host ReminderActivity's pager. The binding lives from onCreateView to onDestroyView, and
 * every use of it is null-safe, so calls outside that window do nothing.
 */
package com.callanix.speakingclock.watchapp.ui.alarm.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.classes.AlarmMenuViewModel
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import app.adapter.EventsAdapter
import app.alarm.ClickCallback
import app.databinding.RecyclerBinding
import app.model.AlarmConfig
import app.model.AlarmSettings
import java.util.Calendar

class EventsFragment  : BaseFragment(), ClickCallback {


    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: RecyclerBinding? = null


    private val viewModel: AlarmMenuViewModel by lazy {
        ViewModelProvider(this)[AlarmMenuViewModel::class.java]
    }

    /**
     * All seven flags are true, and this value is passed as weekInfo to every event alarm.
     */
    private fun createWeekInfo(): AlarmSettings {
        return AlarmSettings(true, true, true, true, true, true, true)
    }

    private fun setupRecyclerView() {
        if (isAdded && !isDetached) {
            // This fragment is passed to the adapter as the ClickCallback, so item taps come back
            // to onItemClick.
            binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
            binding?.recyclerView?.adapter =
                EventsAdapter(
                    requireContext(),
                    CheckForImage.eventsList(requireContext()),
                    this
                )
        }
    }


    private fun addEventAlarm(nameOfEvent: String) {

        // The event label is written into both analytics strings as it is.
        firebaseAnalytics("add_alarm_event_$nameOfEvent", "addingEventBy${nameOfEvent}")

        if (isAdded && !isDetached) {
            val current = Calendar.getInstance()
            val hour = current.get(Calendar.HOUR_OF_DAY)
            val minute = current.get(Calendar.MINUTE)

            // Because of the final false, the picker opens in 12-hour mode and starts at the
            // current time. The callback gets the chosen time in 24-hour form, so picking 7:30 PM
            // gives hh = 19 and mm = 30.
            val timePicker: TimePickerDialog = TimePickerDialog(
                requireContext(), { _, hh, mm ->
                    val weekInfo = createWeekInfo()
                    firebaseAnalytics("EventsFragment_" + weekInfo, "weekInfo")
                    // If the fragment has no context when the picker returns, nothing is scheduled
                    // and alarmId is null. The toast and the pager reset still run.
                    val alarmId = context?.let { context ->
                        viewModel.setFullScreenIntentAlarm(
                            hour = hh, minute = mm, weekInfo = weekInfo,
                            context = context,
                            alarmData = AlarmConfig(
                                smallIcon = R.raw.noti1,
                                title = getString(R.string.event_first_start),
                                message = getString(R.string.event_second_start),
                                bigText = "",
                                firstButton = getString(R.string.earn_rewards_by_completing_a_variety_of_tasks),
                                secondButton = getString(R.string.next),
                                alarmText = "speakTypeEvent",
                                infoPairs = listOf(getString(R.string.get_daily_reminder_alerts_for) to " Reminder for $nameOfEvent "),
                                speakAlarm = false,
                                speakWeather = false
                            )
                        )
                    }

                    //Alarm added with the alarm id and time.
                    Log.d("alarmApp", "Alarm alarmId  $alarmId")
                    Log.d("alarmApp", "Picker hh:mm  $hh : $mm")

                    activity?.let { activity ->
                        activity.toast("Event $nameOfEvent is added.")
                    }

                    if (isAdded && !isDetached) {
                        // This cast requires the host to be ReminderActivity, and any other host
                        // throws ClassCastException.
                        val reminderActivity = requireActivity() as ReminderActivity
                        reminderActivity.resetViewPager()
                    }
                }, hour, minute, false
            )
            timePicker.setTitle(getString(R.string.select_time))
            timePicker.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerBinding.inflate(inflater, container, false)
        // The view model's alarm-list listener is set up again each time the view is created.
        context?.let { context ->
            viewModel.initAlarmListListener(context)
        }

        firebaseAnalytics("EventsFragment_onCreateView", "onCreateView")

        // The !! cannot fail because binding was assigned two lines above.
        return binding?.root!!
    }


    override fun onDestroyView() {
        super.onDestroyView()
        firebaseAnalytics("EventsFragment_onDestroyView", "onDestroyView")
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("event_alarm_screen_opened", "openForView")

        setupRecyclerView()
    }


    override fun onItemClick(position: Int, label: String, id: Long) {
        // Position and id are ignored, and only the label is used as the event name.
        addEventAlarm(label)
    }
}
