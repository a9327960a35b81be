/*
 * Keeps one observable SpeakingInterval per interval constant, marks as selected the entry whose
 * label matches the stored preference, and writes a new choice back to preferences. The init block
 * reads the saved value once at construction. selectInterval stores the new value first and then
 * rebuilds every entry, so views bound to the fields pick up the new selection through each
 * field's change notification. The getters hand out the same field objects the loops update, so
 * bindings must hold those fields for updates to reach them.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.callanix.speakingclock.watchapp.utils.Constants
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

class SpeakingIntervalViewModel(application:Application): AndroidViewModel(application) {

    private val application = application

    private val constants = Constants()
    private val preferences = AppPreferenceImpl(application.applicationContext)

    /**
     * Each field starts unselected; the init block replaces the flag during construction, before
     * any getter can return it.
     */
    private val oneHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_ONE_HOUR,false))
    private val twoHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_TWO_HOUR,false))
    private val threeHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_THREE_HOUR,false))
    private val fourHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_FOUR_HOUR,false))
    private val fiveHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_FIVE_HOUR,false))
    private val sixHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_SIX_HOUR,false))
    private val sevenHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_SEVEN_HOUR,false))
    private val eightHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_EIGHT_HOUR,false))
    private val nineHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_NINE_HOUR,false))
    private val tenHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_TEN_HOUR,false))
    private val elevenHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_ELEVEN_HOUR,false))
    private val twelveHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_TWELVE_HOUR,false))
    private val twentyFourHourInterval: ObservableField<SpeakingInterval> = ObservableField(SpeakingInterval(constants.INTERVAL_TWENTYFOUR_HOUR,false))

    /**
     * Both loops walk only this array, so a new interval field must also be listed here to take
     * part in selection.
     */
    private val intervalGroup = arrayOf(oneHourInterval,twoHourInterval,threeHourInterval,fourHourInterval,fiveHourInterval,sixHourInterval,sevenHourInterval,eightHourInterval,nineHourInterval,tenHourInterval,elevenHourInterval,twelveHourInterval,twentyFourHourInterval)


    init {
        // The one-hour constant is passed as the default for when no value has been stored.
        var selectedInterval = preferences.getString(constants.TIME_INTERVAL_VLAUE_STR,constants.INTERVAL_ONE_HOUR)
        intervalGroup.forEach {
            // The label is kept as is, since get() is not null after the field initializers. The
            // flag is a plain string match: a stored value equal to INTERVAL_THREE_HOUR marks the
            // three-hour entry, and a stored value matching no constant leaves every entry
            // unselected.
            it.set(SpeakingInterval(it.get()?.interval?:selectedInterval,it.get()?.interval.equals(selectedInterval)))
        }
    }



    /**
     * Each getter returns the live field rather than a snapshot, so a binding sees later changes
     * made by selectInterval.
     */
    fun getEightHourInterval() : ObservableField<SpeakingInterval> {
        return eightHourInterval
    }

    fun getElevenHourInterval() : ObservableField<SpeakingInterval> {
        return elevenHourInterval
    }

    fun getFiveHourInterval() : ObservableField<SpeakingInterval> {
        return fiveHourInterval
    }

    fun getFourHourInterval() : ObservableField<SpeakingInterval> {
        return fourHourInterval
    }

    fun getNineHourInterval() : ObservableField<SpeakingInterval> {
        return nineHourInterval
    }

    fun getOneHourInterval() : ObservableField<SpeakingInterval> {
        return oneHourInterval
    }

    fun getSevenHourInterval() : ObservableField<SpeakingInterval> {
        return sevenHourInterval
    }

    fun getSixHourInterval() : ObservableField<SpeakingInterval> {
        return sixHourInterval
    }

    fun getTenHourInterval() : ObservableField<SpeakingInterval> {
        return tenHourInterval
    }

    fun getThreeHourInterval() : ObservableField<SpeakingInterval> {
        return threeHourInterval
    }

    fun getTwelveHourInterval() : ObservableField<SpeakingInterval> {
        return twelveHourInterval
    }

    fun getTwentyFourHourInterval() : ObservableField<SpeakingInterval> {
        return twentyFourHourInterval
    }

    fun getTwoHourInterval() : ObservableField<SpeakingInterval> {
        return twoHourInterval
    }





    fun selectInterval(interval: String){
        // Saving before updating the fields means the stored value and the flags agree once the
        // call returns. Any string is stored as given; one matching no constant clears every flag.
        preferences.setString(constants.TIME_INTERVAL_VLAUE_STR,interval)
        intervalGroup.forEach {
            // Every entry is rebuilt in one pass, so the old selection is cleared as the new one
            // is set. ObservableField.set notifies only when the value differs, and
            // SpeakingInterval compares by value. Switching from two to five hours therefore
            // notifies just those two fields.
            it.set(SpeakingInterval(it.get()?.interval?:interval,(it.get()?.interval!=null && (it.get()?.interval.equals(interval)))))
        }
    }




}
