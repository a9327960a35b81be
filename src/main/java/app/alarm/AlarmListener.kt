/*
 * Callback contract for alarm rows; both methods have empty default bodies, so an implementer
 * overrides only the events it handles.
 */
package app.alarm

import com.lanrimex.smplr.smplralarm.models.AlarmItem

interface AlarmListener {
    fun onAlarmChanged(
        isChecked: Boolean,
        activeAlarmList: AlarmItem,
        position: Int,
    ) {
    }

    fun onLabelUpdated(activeAlarmList: AlarmItem, label: String, position: Int) {
    }
}
