/*
 * Confirmation dialog with two buttons that reports the user's choice through onResult once per
 * dismissal; isChangeRequest picks which message text is shown.
 */
package com.callanix.speakingclock.watchapp.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.utils.clickListener
import app.databinding.DialogButtonsBinding
import app.di.StringIds
import theme.ThemeHelper

class ChangeLanguageForSpeakingDialog(
    private var activity: Activity,
    private var isChangeRequest: Boolean = false,
    private val onResult: ((Boolean) -> Unit)? = null
) : Dialog(activity) {

    private val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var binding: DialogButtonsBinding? = null
    /**
     * Set by the buttons and read by the dismiss listener; stays false if the dialog is closed any
     * other way.
     */
    private var result: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(
            activity, (activity as? BaseActivity)?.preferences
        )
        binding = DialogButtonsBinding.inflate(inflater)
        binding?.root?.let { setContentView(it) }
        // Transparent window background, so only the inflated layout's own background is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        // A back press can still cancel the dialog, which dismisses it with result false, while
        // touches outside it are ignored.
        setCanceledOnTouchOutside(false)

        binding?.apply {
            messageText.text =
                activity.getString(if (isChangeRequest) StringIds.changeRequestMessage else StringIds.defaultMessage)
            secondaryButton.clickListener {
                result = false
                dismiss()
            }
            primaryButton.clickListener {
                result = true
                dismiss()
            }
        }
        setOnDismissListener {
            onResult?.invoke(result)
            // Reset after reporting, so a reused instance reports false unless a button sets it
            // again.
            result = false
        }
    }
}
