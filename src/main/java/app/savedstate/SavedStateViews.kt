package app.savedstate

import android.view.View
import app.savedstate.a_2
import app.savedstate.d_2

fun View.setViewTreeSavedStateOwner(owner: d_2?) {
    // Stores owner as a view tag under key a_2.a; passing null clears it.
    setTag(a_2.a, owner)
}
