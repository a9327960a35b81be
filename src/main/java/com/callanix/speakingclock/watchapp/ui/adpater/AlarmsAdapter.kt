/*
 * Shows active alarms as RecyclerView rows, each with its time, its repeat days, the time left
 * until it fires and an on/off switch. The Context is captured in onCreateViewHolder and read
 * later by onBindViewHolder and computeTimeRemaining, so a bind that happens before any holder has
 * been created draws nothing. Flipping a row's switch or clicking its container reports back
 * through AlarmListener with the AlarmItem and its adapter position.
 */
package com.callanix.speakingclock.watchapp.ui.adpater

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmListener
import app.databinding.SwitchItemBinding2
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.getDate
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.printDifference
import com.lanrimex.smplr.smplralarm.extensions.getTimeExactForAlarmInMilliseconds
import com.lanrimex.smplr.smplralarm.models.ActiveAlarmList
import com.lanrimex.smplr.smplralarm.models.AlarmItem
import java.util.Calendar

class AlarmsAdapter(
    private var activeAlarmList: ActiveAlarmList, private val alarmInterface: AlarmListener
) : RecyclerView.Adapter<AlarmsAdapter.ViewHolder>() {
    /**
     * Set only in onCreateViewHolder, so it stays null until the first row is inflated.
     */
    private var context: Context? = null

    private fun setRowAlpha(v: SwitchItemBinding2, enabled: Boolean) {
        // Disabled alarms are drawn at half opacity so they stand out from enabled ones.
        v.root.setAlpha(if (enabled) 1f else 0.5f)
    }

    private fun computeTimeRemaining(item: AlarmItem): String {
        val justNow = Calendar.getInstance()
        // The next trigger time is worked out from now using the alarm's hour, minute and
        // weekDays.
        val timeExactForAlarmInMilliseconds =
            justNow.getTimeExactForAlarmInMilliseconds(item.hour, item.minute, item.weekDays)
        // Returns an empty string when no Context has been captured yet or when printDifference
        // returns null.
        return if (context != null) {
            context!!.printDifference(
                Calendar.getInstance().time, getDate(timeExactForAlarmInMilliseconds)
            )
                ?: ""
        } else ""
    }

    private fun getRepeatingDays(item: AlarmItem): String {
        return if (item.weekDays.isNotEmpty()) {
            // Each day's text is cut to its first three characters, so days whose toString is
            // MONDAY and WEDNESDAY give "MON, WED".
            item.weekDays.joinToString(", ") { it.toString().substring(0, 3) }
        } else {
            ""
        }
    }

    inner class ViewHolder(val binding: SwitchItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            activeAlarmList: ActiveAlarmList,
            position: Int,
            alarmInterface: AlarmListener,
            context: Context
        ) {
            activeAlarmList.alarmItems[position].apply {
                val alarmRepeatingDaysText = getRepeatingDays(this)
                // An alarm with no repeat days hides the second label rather than showing it
                // empty.
                if (alarmRepeatingDaysText.isEmpty()) {
                    binding.label2.gone()
                } else {
                    binding.label2.text = alarmRepeatingDaysText
                    binding.label2.visibility = View.VISIBLE
                }
                // In 24-hour mode only the minute is padded, so hour 7 and minute 5 show as
                // "7:05".
                binding.value1.text =
                    if (DateFormat.is24HourFormat(context)) "${hour}:${minute.toString().padStart(2, '0')}" else CheckForImage.getTimeAMPM(
                        hour, minute
                    )
                binding.value2.isSelected = true
                binding.value2.text = computeTimeRemaining(this)
                // The old listener is removed before isChecked is set, so restoring this alarm's
                // state on a recycled row does not fire onAlarmChanged for the alarm that row
                // showed before.
                binding.toggleSwitch.setOnCheckedChangeListener(null)
                binding.toggleSwitch.isChecked = isActive
                setRowAlpha(binding, isActive)
                binding.container.clickListener {
                    // Sends the current text of label1; this adapter never writes label1 itself.
                    alarmInterface.onLabelUpdated(
                        this, binding.label1.text.toString(), position
                    )
                }
                // The position is captured at bind time, so the listener reports the index the row
                // had when it was last bound.
                binding.toggleSwitch.setOnCheckedChangeListener { compoundButton, b ->
                    setRowAlpha(binding, b)
                    alarmInterface.onAlarmChanged(b, this, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = SwitchItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return activeAlarmList.alarmItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        firebaseAnalytics(
            "AlarmsAdapter_onBindViewHolder:",
            "AlarmsAdapter_onBindViewHolder"
        )

        // Binding is skipped entirely when no Context has been captured.
        holder.bindItems(activeAlarmList, position, alarmInterface, context ?: return)
    }
}
