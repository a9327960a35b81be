package com.callanix.speakingclock.watchapp

import android.speech.tts.TextToSpeech
import android.view.View
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.model.ClockSettings
import com.callanix.speakingclock.watchapp.databinding.HomeBinding

/**
 * The activity is its own click listener and text-to-speech init callback, so taps and engine
 * readiness both arrive as calls on this instance.
 */
open class HomeActivity : BaseActivity(), View.OnClickListener , ActionHandler,
    TextToSpeech.OnInitListener {

    /**
     * Nullable, and every access goes through ?., so a missing binding skips the view updates
     * without throwing.
     */
    private var binding: HomeBinding? = null
    /**
     * Read with ?. and an empty-string fallback for both the preference key and the saved value.
     */
    private var clockSettings: ClockSettings?=null
    var clickCount =0
    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, so any use must come after it is created.
     */
    private lateinit var textToSpeech: TextToSpeech
    private var autoPlay: Boolean = false
    private var stateFlag: Boolean = false

    private val audioPermissions =  emptyArray<String>()

    // Saves the chosen interval and leaves only its checkbox checked.
    private fun onIntervalSelected(activity: HomeActivity, view: View) {
        // Inside this block, every unqualified member resolves against the activity argument
        // rather than this. That includes binding, clockSettings and getAppPreference(). So the
        // passed instance's state is what gets read and changed.
        with(activity) {
            // An id that matches no branch falls through silently: nothing is saved and no view
            // changes.
            when (view.id) {
                // Each branch saves first and updates views second. A null binding still lets the
                // choice be saved, while the checkboxes stay as they were.
                R.id.interval1Hr -> {
                    // The stored value is the matching field of clockSettings, not the view id or
                    // a number of hours. Code that reads intervalKey back has to compare against
                    // those same fields. If clockSettings is null, saveValue is still called, with
                    // an empty string as both key and value.
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval1Hr ?: "")
                    // The group holds 15 views, and every branch assigns all of them: one true and
                    // fourteen false. Adding an interval view means a new branch here plus a false
                    // line for it in each of the existing 15 branches. Otherwise an older
                    // selection can stay checked beside the new one.
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    // A compound button flips its own checked state before its click listener
                    // runs. When this is reached from such a tap, forcing the tapped view to true
                    // keeps a second tap on the current choice from clearing it.
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval2Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval2Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval3Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval3Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval4Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval4Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval5Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval5Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval6Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval6Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval7Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval7Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval8Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval8Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval9Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval9Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }

                R.id.interval10Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval10Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval11Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval11Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval12Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval12Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = true
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
                R.id.interval24Hr -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.interval24Hr ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = true

                }
                // The sub-hour choices share intervalKey with the hourly ones, so picking fifteen
                // minutes replaces any hourly selection, and the other way round.
                R.id.intervalFifteen -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.intervalFifteen ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = true
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = false
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false

                }
                // Stores the value of clockSettings.intervalThirty under the same key. Only
                // intervalThirty is left checked.
                R.id.intervalThirty -> {
                    getAppPreference().saveValue(clockSettings?.intervalKey ?: "", clockSettings?.intervalThirty ?: "")
                    binding?.content?.intervalLayout?.intervalFifteen?.isChecked = false
                    binding?.content?.intervalLayout?.intervalThirty?.isChecked = true
                    binding?.content?.intervalLayout?.interval1Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval2Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval3Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval4Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval5Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval6Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval7Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval8Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval9Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval10Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval11Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval12Hr?.isChecked = false
                    binding?.content?.intervalLayout?.interval24Hr?.isChecked = false
                }
            }
        }
    }


}
