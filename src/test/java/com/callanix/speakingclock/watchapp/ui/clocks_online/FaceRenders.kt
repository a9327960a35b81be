package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.graphics.Bitmap
import java.util.Calendar

/**
 * Whether two renders of a clock face are alike. The faces read the clock on every draw, so a pair drawn
 * across a tick of the second is drawn again, a few times at most; a pair drawn within one second decides.
 */
fun drawnAlike(first: () -> Bitmap, second: () -> Bitmap): Boolean {
    repeat(5) {
        val tick = Calendar.getInstance().timeInMillis / 1000
        val alike = first().sameAs(second())
        if (alike || Calendar.getInstance().timeInMillis / 1000 == tick) return alike
    }
    return false
}
