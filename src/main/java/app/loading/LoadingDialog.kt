/*
 * A non-cancelable dialog that shows either a caller-supplied layout or the default loading
 * layout, in a transparent window sized to the screen or to its content. The optional message is
 * written into the default layout's loadingText view. Listeners registered in onCreate call
 * ScreenTracker's setScreenWithoutEvent on show and setScreenWithEvent on dismiss, with the name
 * loadingDialog.
 */
package app.loading

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import com.callanix.speakingclock.watchapp.R
import logging.Logger
import com.example.adssdk.open_app_ad.ScreenTracker

open class LoadingDialog(activity: Activity, private val layout: ConstraintLayout?, private val fullScreen:Boolean, private val message :String ?= null) :
    Dialog(activity) {

        companion object {
        private fun logDismiss(di: DialogInterface) {
            ScreenTracker().setScreenWithEvent("loadingDialog")
        }

        private fun logShow(di: DialogInterface) {
            ScreenTracker().setScreenWithoutEvent("loadingDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.ad_loading_dialog, null)
        // The default layout is always inflated, but it is displayed only when layout is null.
        setContentView(layout ?: root)
        // The text goes into root, so it appears only when layout is null and root is the shown
        // content.
        message?.let {
            root.findViewById<TextView>(R.id.loadingText).text = message
        }
        Logger.log("LoadingDialogOnCreate", "LoadingDialogOnCreate-->Called")

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (fullScreen) {
            window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        } else {
            window?.setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }

        // Neither back presses nor outside touches close it; it goes away only when dismissed in
        // code.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setOnDismissListener { dialogInterface ->
            logDismiss(dialogInterface)
        }
        // Dialog runs onCreate on first show before posting the show event, so this listener still
        // fires for that first show.
        setOnShowListener { dialogInterface ->
            logShow(dialogInterface)
        }
    }
}
