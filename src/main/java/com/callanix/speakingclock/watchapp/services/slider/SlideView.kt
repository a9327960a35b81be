package com.callanix.speakingclock.watchapp.services.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A slide-to-confirm bar: a Slider whose completed slide (release past 85 %) calls the listener. */
class SlideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnSlideListener {
        fun onSlideComplete(slideView: SlideView)
    }

    private val slider = Slider(context, null).also {
        it.max = 100
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnSlideCompleteListener(listener: OnSlideListener) {
        slider.bind(listener, this)
    }
}
