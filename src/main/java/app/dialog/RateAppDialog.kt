/*
 * A Dialog whose content is built in code: a prompt and two buttons stacked in a vertical
 * LinearLayout. Only the Rate button leaves the app, through openStorePage.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Asks the user to rate the app; "Rate" opens the app's store page, "Later" closes. */
class RateAppDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 16 dp to pixels: at density 2.0 this gives 32 px of padding on each side.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = "Enjoying the app? Please rate us." })
            addView(Button(context).apply {
                text = "Rate"
                // openStorePage runs before dismiss, so the store intent starts while the dialog
                // is still attached to the activity.
                setOnClickListener { openStorePage(); dismiss() }
            })
            addView(Button(context).apply {
                text = "Later"
                setOnClickListener { dismiss() }
            })
        })
    }

    private fun openStorePage() {
        val pkg = activity.packageName
        try {
            // The market scheme needs an installed app that handles it. Without one, startActivity
            // throws ActivityNotFoundException and the web store page opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }
}
