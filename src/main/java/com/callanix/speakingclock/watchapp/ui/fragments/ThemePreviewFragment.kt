/*
 * Previews one theme passed in through the arguments and lets the user apply it. The theme is
 * applied right away when the "inApp" purchase is owned, and otherwise only through the
 * rewarded-ad dialog's callback. onCreate reads the theme and builds the dialog, onCreateView
 * applies the current theme and inflates the layout, and onViewCreated sets the lock badge and
 * preview image before wiring the buttons. Both apply paths end in applySelectedTheme, which
 * stores the theme name and navigates back. The dialog is dismissed on pause and when the view is
 * destroyed.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import billing.ProUtils

import com.callanix.speakingclock.watchapp.ui.dialogs.RewardedAdDialog
import com.callanix.speakingclock.watchapp.ui.fragments.themes.Themes
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import com.callanix.speakingclock.watchapp.utils.extenstions.getSerializableCompact
import com.callanix.speakingclock.watchapp.utils.extenstions.toast

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ThemeItemBinding

import navigation.NavigationHelper
import navigation.navigateBack

import res.R

import theme.ThemeHelper

@AndroidEntryPoint
class ThemePreviewFragment : Hilt_ThemePreviewFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * a safe call.
     */
    private var binding: ThemeItemBinding? = null
    /**
     * Stays null when the "theme_preview" argument is missing, and then Apply only shows the
     * not-available toast.
     */
    private var theme: Themes? = null
    /**
     * Left null when onCreate finds no activity, and then the Apply button does nothing for users
     * who have not purchased.
     */
    private var rewardedAdDialog: RewardedAdDialog? = null




    /**
     * Shared end point for the purchased path and the rewarded-ad callback; a null themeName is
     * stored as an empty string.
     */
    private fun applySelectedTheme() {
        if (theme != null) {
            // Save the selected theme
            preferences?.setString("pref_selected_app_theme", theme?.themeName ?: "")

            // Show success message
            context?.toast(getString(R.string.theme_applied))

            // Navigate back
            NavigationHelper.setupNavigation(this)
                .navigateBack()
        } else {
            context?.toast(getString(R.string.theme_not_available))
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            // Back button click listener
            iconEnd.clickListener {
                firebaseAnalytics(
                    "ThemePreviewFragment->BackPress",
                    "ThemePreviewFragment->BackPress->clicked"
                )
                NavigationHelper.setupNavigation(this@ThemePreviewFragment)
                    .navigateBack()
            }

            // Apply button click listener
            icon.clickListener {
                firebaseAnalytics(
                    "ThemePreviewFragment->ApplyBtn",
                    "ThemePreviewFragment->ApplyBtn->clicked"
                )
                if (theme != null) {
                    // The purchase is checked on every tap rather than cached, so a purchase made
                    // while this screen is open counts on the next tap.
                    if (ProUtils(activity).isPurchased("inApp")) {
                      applySelectedTheme()
                    } else {
                        // The isShowing guard keeps repeated taps from calling show on a dialog
                        // that is already visible.
                        rewardedAdDialog?.takeIf { dialog -> !dialog.isShowing }?.show()
                    }

                } else {
                    context?.toast(getString(R.string.theme_not_available))
                }


            }
        }
    }

    private fun updatePreviewState() {
        // Update lock state
        if (ProUtils(activity).isPurchased("inApp")) {
            binding?.valueText?.visibility = View.GONE
            binding?.statusImage?.visibility = View.GONE
        } else {
            binding?.valueText?.visibility = View.VISIBLE
            binding?.statusImage?.visibility = View.VISIBLE
        }


        // Load theme image
        theme?.let { theme ->
            binding?.imagePreview?.loadDrawable(theme.themeDrawableResource)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("ThemePreviewFragment", "ThemePreviewFragment->onCreate")

        // Get theme from arguments
        arguments?.getSerializableCompact("theme_preview", Themes::class.java)?.let { parsedTheme ->
            theme = parsedTheme
        }
        // Returning here skips dialog creation, but super.onCreate and the theme lookup have
        // already run.
        rewardedAdDialog = RewardedAdDialog(activity ?: return) {
            applySelectedTheme()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is applied before inflation so the new views pick up its attributes; returning
        // null means no view, so onViewCreated does not run.
        ThemeHelper.applyTheme(activity ?: return null, preferences ?: return null)
        binding = ThemeItemBinding.inflate(inflater, container, false)
        firebaseAnalytics(
            "ThemePreviewFragment",
            "ThemePreviewFragment->onCreateView"
        )

        return binding?.root
    }
    override fun onDestroyView() {
        rewardedAdDialog?.dismiss()
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once they are torn down.
        binding = null
    }


    override fun onPause() {
        rewardedAdDialog?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("ThemePreviewFragment", "ThemePreviewFragment->onViewCreated")

        updatePreviewState()
        setupClickListeners()


    }

    companion object
}
