/*
 * Builds and shows a non-cancelable AlertDialog in which each null argument just leaves that part
 * out: a colored title, a message, and positive and negative buttons that dismiss the dialog and
 * then call onYes or onNo on the given callback. The dialog is created and shown before the
 * message font is applied, because the message TextView is looked up among the shown dialog's
 * views.
 */
package com.callanix.speakingclock.watchapp.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.ColorIds

fun Context.showAlert(
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    fontAssetPath: String? = null,
    positive: OnPositive? = null
) {
    val builder = AlertDialog.Builder(this)
    // Null until create runs; the button handlers read it only when clicked, and by then it holds
    // the dialog.
    var alert: AlertDialog? = null
    builder.setCancelable(false)


    title?.let {
        val foreColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                ColorIds.dialogTitle
            )
        )

        val spannableString = SpannableStringBuilder(it)
        spannableString.setSpan(
            foreColorSpan, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setTitle(spannableString)
    }

    message?.let {
        builder.setMessage(it)
    }
    positiveText?.let {
        builder.setPositiveButton(it) { _, _ ->
            alert?.dismiss()
            positive?.onYes()
        }
    }

    negativeText?.let {
        builder.setNegativeButton(it) { _, _ ->
            alert?.dismiss()
            positive?.onNo()
        }
    }
    val alertDialog = builder.create()
    alert = alertDialog
    alertDialog.show()
    // Errors such as a missing font asset are logged, not thrown, and the message keeps its
    // default font.
    fontAssetPath?.let {
        val textView = alertDialog.findViewById<TextView>(android.R.id.message)
        try {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            val tf = Typeface.createFromAsset(assets, it)
            textView.typeface = tf
        } catch (e: Exception) {
            Log.e("showAlert", e.toString())
        }
    }

}
