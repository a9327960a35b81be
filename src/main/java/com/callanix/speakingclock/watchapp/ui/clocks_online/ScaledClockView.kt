/*
 * Abstract base for custom clock views that supplies the two usual View constructors and keeps
 * scale bounds, a default scale and an animation flag in its companion object, shared by every
 * subclass instance.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class ScaledClockView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        var minScale: Float = 0f
            private set

        var maxScale: Float = 0f
            private set

        var defaultScale: Float = 0.5f
            private set

        private var animationRunning: Boolean = false

        /** Records whether clock animations are currently running. */
        fun setAnimating(animating: Boolean) {
            animationRunning = animating
        }
    }
}
