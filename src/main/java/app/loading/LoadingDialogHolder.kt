/*
 * Keeps one shared LoadingDialog reference that show replaces and getDialog returns, plus a log
 * helper that picks the log level by build type.
 */
package app.loading

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager

object LoadingDialogHolder {

    private var dialog: LoadingDialog ? = null
    @JvmStatic
    fun getDialog(): LoadingDialog ?{

        return dialog
    }
    @JvmStatic
    fun show(activity: Activity, layout: ConstraintLayout?=null, fullScreen:Boolean=false, message :String ?= null) {
        // Each call builds a new dialog and drops the reference to the previous one; callers reach
        // it through getDialog.
        dialog = LoadingDialog(activity, layout, fullScreen, message)
    }

    @JvmStatic
    fun logMessage(context: Context, tag: String, message: String) {
        if (AdManager.isDevBuild()) {
            Log.d(tag, message)
        } else {
            Log.e(tag, message)
        }
    }
}
