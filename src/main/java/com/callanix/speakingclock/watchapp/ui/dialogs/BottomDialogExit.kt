/*
 * Bottom sheet shown on exit that displays an image, an exit button and a native ad slot. onCreate
 * themes and inflates the layout, opens the sheet fully and wires three listeners. The button
 * dismisses the sheet and calls exitCallback, dismissal logs the screen and calls dismissCallback,
 * and each show logs the screen and runs loadNativeExit. loadNativeExit requests an ad only while
 * the container holds no child. The ad callbacks then hide the placeholder on success, or collapse
 * the whole ad area when nothing was added.
 */
package com.callanix.speakingclock.watchapp.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.hide
import com.example.adssdk.native_ad.NativeAdType
import com.example.adssdk.native_ad.NativeAdUtils
import com.example.adssdk.open_app_ad.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ads.settings.AdConfig
import app.di.ResourceIds
import app.di.StringIds
import app.databinding.ActionCardBinding
import app.databinding.NativeAdLargeBinding
import theme.ThemeHelper

class BottomDialogExit(
    private val activity: Activity,
    private val exitCallback: (() -> Unit)?,
    private val dismissCallback: (() -> Unit)?
) : BottomSheetDialog(activity) {
    /**
     * Used both as the screen name for tracking and as the caller and screen name of the ad
     * request.
     */
    private val TAG = "BottomDialogExit"

    /**
     * Null until onCreate inflates the layout, which is why every access goes through a safe call.
     */
    private var binding: ActionCardBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation; preferences is null when the activity is not a BaseActivity.
        ThemeHelper.applyTheme(
            activity, (activity as? BaseActivity)?.preferences      )

        binding = ActionCardBinding.inflate(layoutInflater)

        binding?.root?.let { setContentView(it) }
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val requestManager = Glide.with(context).load(ResourceIds.exitImage)


        binding?.iconImage?.let { requestManager.into(it) }

        binding?.actionButton?.clickListener {
            // dismiss() also triggers the dismiss listener set below, so dismissCallback runs on
            // this path too, not only exitCallback.
            dismiss()
            firebaseAnalytics("exiting_app", "exitApp")
            exitCallback?.invoke()
        }
        setOnDismissListener {
            ScreenTracker().setScreenWithEvent(TAG)
            dismissCallback?.invoke()
        }

        // Runs on every show, so reopening the same dialog asks for the ad again unless the
        // container already holds one.
        setOnShowListener {
            ScreenTracker().setScreenWithoutEvent(TAG)
            loadNativeExit()
        }
    }

    private fun loadNativeExit() {

        // An empty container means no ad view has been placed yet; a null binding counts as empty
        // too.
        if ((binding?.containerLayout?.childCount ?: 0) == 0) {
            val adLayoutBinding = NativeAdLargeBinding.inflate(layoutInflater)
            adLayoutBinding.actionButton.setCornerRadius(AdConfig.getOpenAppPercent())
            NativeAdUtils(
                application = activity.application,
                screen = TAG

            ).setCallerName(TAG)
                .loadNativeAd(
                    activity.getString(StringIds.exitNativeAdId),
                    AdConfig.isNativeExitAdEnabled(),
                    frameLayout = binding?.containerLayout,
                    adLayout = adLayoutBinding.root,

                    iconView = adLayoutBinding.iconView,
                    bodyView = adLayoutBinding.bodyView,
                    headlineView = adLayoutBinding.titleView,
                    callToActionView = adLayoutBinding.actionButton,
                    mediaView = adLayoutBinding.mediaView,
                    mediaContent = null,
                    onAdLoaded = {
                        firebaseAnalytics(it, it)
                        firebaseAnalytics(
                            "exit_bottom_sheet_native",
                            "exit_bottom_sheet_native->adLoaded"
                        )
                        binding?.includedBinding?.root?.hide()

                    },
                    onAdFailed = { err, it ->

                        firebaseAnalytics(err, err)
                        firebaseAnalytics(it, it)
                        firebaseAnalytics(
                            "exit_bottom_sheet_native",
                            "exit_bottom_sheet_native->adFailed"
                        )

                        binding?.apply {
                            // Collapse the ad area only if nothing was placed in the container, so
                            // a failure does not remove an ad that is already showing.
                            if (containerLayout.childCount == 0) {
                                includedBinding.root.gone()
                                containerLayout.gone()
                            }
                        }

                    },
                    validate = {

                        firebaseAnalytics(
                            "exit_bottom_sheet_native",
                            "exit_bottom_sheet_native->adValidate"
                        )

                        binding?.apply {
                            // Also hides the ad area when MyApplication.isInApp is true, even if
                            // the container already has a child.
                            if (containerLayout.childCount == 0 || MyApplication.isInApp) {
                                includedBinding.root.gone()
                                containerLayout.gone()
                            }
                        }
                    },
                    adType = NativeAdType.EXIT_SCREEN_AD

                )
        } else {
            // An ad is already in place: show it and hide the placeholder
            binding?.containerLayout?.visibility = View.VISIBLE
            binding?.includedBinding?.root?.visibility = View.GONE
        }
    }
}
