/*
 * A custom linear layout that shows an animated clock face: a looping Lottie animation, hour and
 * minute TextClocks, weekday, ordinal day, month, year and a battery percentage text. The init
 * block calls init(""), which clears the children, inflates the layout into this view, looks up
 * the views and fills the date texts once from the current time. The lateinit view fields are
 * assigned only inside init's try block, so the setters throw if inflation or a lookup failed
 * first. The TextClocks tick on their own, while the date texts change only when init runs again.
 */
package com.callanix.speakingclock.watchapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.TextClock
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.di.DrawableIds
import app.di.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Date

class AnimatedClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    var animatedOneAnimView: LottieAnimationView? = null
    var animatedTwoAnimView: LottieAnimationView? = null
    var animatedThreeAnimView: LottieAnimationView? = null
    var animatedFourAnimView: LottieAnimationView? = null
    private var clockType = ""
    private lateinit var percentText: MaterialTextView
    private lateinit var dayTextName: MaterialTextView
    private lateinit var dayText: MaterialTextView
    private lateinit var monthText: MaterialTextView
    private lateinit var yearText: MaterialTextView
    private lateinit var textAmPm: MaterialTextView
    private lateinit var minutes: TextClock
    private lateinit var hours: TextClock

    init {
        init("")
    }


    @SuppressLint("SimpleDateFormat")
    private fun showFormat(formatterString: String): String {
        val dateFormatS = SimpleDateFormat(formatterString)


        return dateFormatS.format(Date())
    }

    fun init(clockType: String) {

        try {
            // Clearing the children first lets init be called again without stacking a second
            // inflated copy.
            this.removeAllViewsInLayout()
            inflate(context, DrawableIds.animatedClock, this)

            animatedTwoAnimView = findViewById<LottieAnimationView>(ViewIds.animatedTwo)

            // Starts the looping asset on the animatedTwo view. A null lookup is tolerated by the
            // safe calls in startAnimationClock.
            startAnimationClock("animatedclock.json", animatedTwoAnimView)
            percentText = findViewById(ViewIds.percentText)
            dayTextName = findViewById(ViewIds.dayTextName)
            dayText = findViewById(ViewIds.dayText)
            monthText = findViewById(ViewIds.monthText)
            yearText = findViewById(ViewIds.yearText)

            minutes = findViewById(ViewIds.minutes)
            hours = findViewById(ViewIds.hours)

            // TextClock uses format24Hour or format12Hour depending on the device setting, so only
            // the matching pattern is set here.
            val use24Hour = DateFormat.is24HourFormat(context)

            if (use24Hour) {
                hours.format24Hour = "HH"
                minutes.format24Hour = "mm"
            } else {
                hours.format12Hour = "hh"
                minutes.format12Hour = "mm"

            }

            dayTextName.setText(showFormat("EEEE"))
            // The inner try keeps a failed day parse from skipping the month and year. For
            // example, "dd" gives "05", which toInt turns into 5 before it is passed to
            // addOrdinalSuffix.
            try {
                val dayInt = showFormat("dd").toInt()
                dayText.setText(context.addOrdinalSuffix(dayInt))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            monthText.setText(showFormat("MMMM"))
            yearText.setText(showFormat("yyyy"))


        } catch (e: Exception) {
            // Failures are only logged, and any field after the failing step stays uninitialized.
            e.printStackTrace()
        }
    }

    /**
     * Runs the base click handling and reports the click as handled whatever that returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setBatteryPercent(percentValue: String) {
        percentText.setText(percentValue)
    }

    /**
     * When enabled, the hours view shows the full time with seconds, such as 14:05:09 or 02:05:09,
     * while minutes keeps "mm". Passing false leaves the current patterns as they are.
     */
    fun setClockDifferentFormat(isEnable: Boolean) {
        if (isEnable) {
            val use24Hour = DateFormat.is24HourFormat(context)

            if (use24Hour) {
                hours.format24Hour = "HH:mm:ss"
                minutes.format24Hour = "mm"
            } else {
                hours.format12Hour = "hh:mm:ss"
                minutes.format12Hour = "mm"

            }
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a raw ARGB value.
     */
    fun setDayDateColor(color: Int) {
        yearText.setTextColor(ContextCompat.getColor(context, color))
        dayText.setTextColor(ContextCompat.getColor(context, color))
        dayTextName.setTextColor(ContextCompat.getColor(context, color))
        monthText.setTextColor(ContextCompat.getColor(context, color))

    }

    fun setHourColor(color: Int) {
        hours.setTextColor(ContextCompat.getColor(context, color))
    }


    /**
     * Uses the same resource-id resolution as setHourColor, applied to the minutes view.
     */
    fun setMinuteColor(color: Int, clockType: String) {
        minutes.setTextColor(ContextCompat.getColor(context, color))
    }


    /**
     * Cancels any running animation before loading the named asset, then loops and plays it. Every
     * step is skipped when the view is null.
     */
    fun startAnimationClock(assetsName: String, animationName: LottieAnimationView?) {
        animationName?.cancelAnimation()
        animationName?.setAnimation(assetsName)
        animationName?.loop(true)
        animationName?.playAnimation()
    }



}
