/*
 * Shows an analog clock that can take one of eight dial styles, above a text clock whose format
 * follows the device's 12/24-hour setting. onCreate inflates the binding and reads the saved dial
 * index under "indexValue1", then setupViews wires the listeners, starts the label animation and
 * applies that style. The arrow handlers step the shared dialIndex with wraparound, and showClock
 * both saves and applies it. Touching the content area or pressing back clears the ad config and
 * finishes the task's activities. The binding is nulled in onDestroy, so every view access goes
 * through safe calls.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.ads.AdManager
import app.R
import app.databinding.AnalogClockBinding
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.example.adssdk.open_app_ad.ScreenTracker

class LockScreenActivity : BaseActivity() {
    /**
     * Set in onCreate and released in onDestroy; because every use is a safe call, view work after
     * destroy does nothing.
     */
    private var binding: AnalogClockBinding? = null
    /**
     * Current dial position, shared by the arrow handlers, showClock and the text colour choice;
     * its starting value comes from preferences.
     */
    private var dialIndex = 0
    private var preference: AppPreference? = null

    /**
     * Sets up the user interface components and event listeners.
     */
    private fun setupViews() {
        try {

            // Only the format that matches the device setting is set: 24-hour shows hours and
            // minutes, 12-hour adds seconds and the AM/PM marker.
            if (DateFormat.is24HourFormat(this)) {
                firebaseAnalytics(
                    "LockScreenAct_DateFormat_24HourFormat",
                    "LockScreenAct_DateFormat_24HourFormat"
                )
                binding?.clockText?.setFormat24Hour("HH:mm")
                Log.d("device Format", "24 hour")
            } else {
                // 12-hour format is in use
                firebaseAnalytics(
                    "LockScreenAct_DateFormat_12HourFormat",
                    "LockScreenAct_DateFormat_12HourFormat"
                )

                binding?.clockText?.setFormat12Hour("hh:mm:ss a")


            }
            // The method references fit the listener signatures, (View) for clicks and (View,
            // MotionEvent) -> Boolean for touches.
            binding?.apply {
                iconView?.setOnClickListener(::onLeftArrowClick)
                secondIcon?.setOnClickListener(::onRightArrowClick)
                contentLayout?.setOnClickListener(::onHomeScreenClick)
                // Any touch on the content area reaches onHomeScreenTouch, which ends the
                // activity.
                contentLayout?.setOnTouchListener(::onHomeScreenTouch)
            }

            // Both calls catch their own failures, but an exception during the listener setup
            // above skips the animation and the saved style.
            startZoomInAnimation()
            applySavedClock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles clicks on the left arrow icon. Shows the previous clock/dial.
     */
    private fun onLeftArrowClick(view: View) {
        firebaseAnalytics("LockScreenAct_leftArrow_clicked", "LockScreenAct_leftArrow_clicked")
        showPreviousClock()
    }

    /**
     * Handles clicks on the right arrow icon. Shows the next clock/dial.
     */
    private fun onRightArrowClick(view: View) {
        firebaseAnalytics("LockScreenAct_RightArrow_clicked", "LockScreenAct_RightArrow_clicked")
        showNextClock()
    }

    /**
     * Handles simple clicks on the home screen area. Changes the color of a text clock.
     */
    private fun onHomeScreenClick(view: View) {
        firebaseAnalytics(
            "LockScreenAct_homeScreen_onClicked",
            "LockScreenAct_homeScreen_onClicked"
        )
        // The colour is picked by the same index as the dial, so each dial position has its own
        // text colour; an index beyond the array's end throws.
        binding?.clockText?.setTextColor(CheckForImage.colors[dialIndex])
    }

    /**
     * Handles touch events on the home screen area to exit the activity.
     */
    private fun onHomeScreenTouch(view: View, event: MotionEvent): Boolean {
        firebaseAnalytics(
            "LockScreenAct_homeScreen_Touched",
            "LockScreenAct_homeScreen_Touched"
        )
        AdManager.instance.setAdConfig(null)
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // so the app does not fall back to an earlier screen.
        finishAffinity()
        return true // Consume the touch event
    }

    /**
     * Saves the given dial index and displays the analog clock with that style.
     */
    private fun showClock(dialIndex: Int) {
        // The event name carries the index, for example "LockScreenAct_setClock_3" when the third
        // arrow step lands on 3.
        firebaseAnalytics("LockScreenAct_setClock_$dialIndex", "LockScreenAct_setClock")
        // Saved before the range check, so whatever index arrives here is what onCreate will read
        // back next time.
        preference?.setInt("indexValue1", dialIndex)

        // Only indexes 0 to 7 are applied to the clock
        if (dialIndex in 0..7) {
            try {
                // The four lists are read at the same position, so the dial, hour, minute and
                // second images always form one matched set.
                binding?.analogClock?.applyStyle(
                    applicationContext,
                    CheckForImage.listDialBg()[dialIndex].resId,
                    CheckForImage.listHourHands()[dialIndex].resId,
                    CheckForImage.listMintHands()[dialIndex].resId,
                    CheckForImage.listSecHands()[dialIndex].resId,
                    0,
                    false,
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Runs whether or not the style was applied, so the hands keep moving even for an index
        // outside 0..7.
        binding?.analogClock?.setAutoUpdate(true)
    }

    /**
     * Applies the clock style saved in preferences.
     */
    private fun applySavedClock() {
        // At this point dialIndex holds the value loaded from preferences in onCreate.
        showClock(dialIndex)
    }

    /**
     * Updates the current dial index and shows the next clock.
     */
    private fun showNextClock() {
        // 7 wraps to 0, and any larger value also resets to 0; for example 4 becomes 5.
        dialIndex = if (dialIndex >= 7) 0 else dialIndex + 1
        showClock(dialIndex)
    }

    /**
     * Updates the current dial index and shows the previous clock.
     */
    private fun showPreviousClock() {
        // 0 wraps to 7, otherwise the index drops by one; for example 3 becomes 2.
        dialIndex = if (dialIndex == 0) 7 else dialIndex - 1
        showClock(dialIndex)
    }

    /**
     * Starts the zoom-in animation for the second label.
     */
    private fun startZoomInAnimation() {
        try {
            val zoomInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
            // A repeat count of 10 plays the zoom-in 11 times in all before onAnimationEnd fires.
            zoomInAnimation.repeatCount = 10
            binding?.labelTwo?.startAnimation(zoomInAnimation)

            // The end callback hands over to the zoom-out, so the label pulses in repeatedly and
            // then zooms out once.
            zoomInAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    firebaseAnalytics(
                        "LockScreenAct_zoomIn_AnimationStart",
                        "LockScreenAct_zoomIn_AnimationStart"
                    )
                }

                override fun onAnimationEnd(animation: Animation) {
                    firebaseAnalytics(
                        "LckScreenActivity_zoomIn_AnimationEnd",
                        "LckScreenActivity_zoomIn_AnimationEnd"
                    )
                    startZoomOutAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    firebaseAnalytics(
                        "LckScreenActivity_zoomIn_AnimationRepeat",
                        "LckScreenActivity_zoomIn_AnimationRepeat"
                    )
                }

            })
        } catch (e: Exception) {
            firebaseAnalytics(
                "LckScreenActivity_zoomIn_Exception",
                "LckScreenActivity_zoomIn_Exception"
            )
            e.printStackTrace()
        }

    }

    private fun startZoomOutAnimation() {
        try {
            // Uses the animation's default repeat count, and its listener starts nothing further,
            // so the chain ends here.
            val zoominAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out)
            binding?.labelTwo?.startAnimation(zoominAnimation)
            zoominAnimation.setAnimationListener(ZoomOutAnimationListener())
        } catch (e: Exception) {
            firebaseAnalytics("LockScreenAct_zoomOut_Exception", "LockScreenAct_zoomOut_Exception")
            e.printStackTrace()
        }

    }

    /**
     * Declared without inner, so it holds no reference to the activity and can only log events.
     */
    private class ZoomOutAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            firebaseAnalytics(
                "LockScreenAct_zoomOut_AnimEnd",
                "LockScreenAct_zoomOut_AnimEnd"
            )
        }

        override fun onAnimationRepeat(animation: Animation) {
            firebaseAnalytics(
                "LockScreenAct_zoomOut_AnimRepeat",
                "LockScreenAct_zoomOut_AnimRepeat"
            )
        }
    }

    // --- Lifecycle Methods ---

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        firebaseAnalytics("LockScreenAct_onBackPressed", "LockScreenAct_onBackPressed")
        // Back does the same as touching the content area: it clears the ad config, then finishes
        // the task's activities.
        AdManager.instance.setAdConfig(null)
        finishAffinity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("LockScreenActivity", "onCreate -> called")
        firebaseAnalytics("LockScreenActivity_Open", "LockScreenActivity_Open")
        ScreenTracker().setScreenWithoutEvent("LockScreenActivity")
        try {
            binding = AnalogClockBinding.inflate(layoutInflater)
            setContentView(binding?.root)
            preference = AppPreferenceImpl(this)
            // Reads the key that showClock writes; 0 is used when nothing has been saved yet.
            dialIndex = preference!!.getInt("indexValue1", 0)


            setupViews()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("LockScreenActivity", "onResume -> called")
        ScreenTracker().setScreenWithoutEvent("LockScreenActivity")

        // Turns auto-update on again at every resume, not only at creation.
        binding?.analogClock?.setAutoUpdate(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseAnalytics("LockScreenAct_onDestroy", "LockScreenAct_onDestroy")
        binding = null
    }
}
