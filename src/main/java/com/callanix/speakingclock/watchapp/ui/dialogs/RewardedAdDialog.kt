/*
 * Shows a non-cancellable progress dialog that loads and plays a rewarded ad as soon as it
 * appears, then closes itself. show calls rewardedAd, which checks the network, loads the ad and,
 * if it loaded while the dialog is still showing, displays it with seven callbacks. rewardEarned
 * is set in the reward callback and read in the ad-dismissed callback, so rewardCallback runs only
 * when a reward was earned before the ad closed. On each failure path (no network, failed load,
 * failed show, ad not available) the dialog dismisses itself and shows a toast.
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
import ads.settings.AdConfig
import app.ads.AdManager
import app.databinding.ProgressItemBinding
import app.di.StringIds
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.example.adssdk.open_app_ad.ScreenTracker
import com.example.adssdk.rewarded_ads.RewardAdUtils
import logging.Logger
import theme.ThemeHelper

/**
 * rewardCallback is optional; when it is null, an earned reward is only logged.
 */
class RewardedAdDialog(private val activity: Activity, private val rewardCallback: (() -> Unit)?) : Dialog(activity) {

    private val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var binding: ProgressItemBinding? = null
    private val tag = "RewardedAdDialog"
    /**
     * Shared between the reward and dismissal callbacks; it is reset after delivery, so a second
     * dismissal callback cannot deliver the reward twice.
     */
    private var rewardEarned = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a BaseActivity supplies preferences; for any other activity the theme is applied
        // with null.
        ThemeHelper.applyTheme(activity, (activity as? BaseActivity)?.preferences)
        binding = ProgressItemBinding.inflate(inflater)
        binding?.root?.let {
            setContentView(it)
            Logger.log("RewardedDialog_onCreate", "RewardedDialog_onCreate")
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The user cannot close the dialog while the ad loads; it closes only through the
            // dismiss() calls in rewardedAd.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

        }
    }

    override fun show() {
        super.show()
        // super.show() runs first, so onCreate has built the layout and isShowing is true before
        // the load callback checks it.
        rewardedAd()
    }
    private fun rewardedAd(){
        Logger.log("RewardedDialog_watchAdButton", "RewardedDialog_watchAdButton->clicked")
        if(AdManager.isNetworkAvailable(activity)){
            ScreenTracker().setScreenWithoutEvent(tag)
            // A new RewardAdUtils is created for each call, and showing uses another new instance.
            val rewardedAdUtils = RewardAdUtils(activity, tag)
            rewardedAdUtils.loadRewardAd(
                rewardAdId = activity.getString(StringIds.rewardedAdId),
                adsEnabled = AdConfig.isSpeakingClockAdEnabled()
            ) { isLoaded, _, failedAdId ->
                failedAdId?.let {
                    Logger.log(it,it)
                }
                // The ad is shown only if it loaded and the dialog is still on screen; otherwise
                // the else branch shows the failure toast and dismisses.
                if(isLoaded && isShowing){
                    val rewardedAdUtils1 = RewardAdUtils(activity, tag)
                    // The lambdas are passed by position: reward earned, ad shown, impression,
                    // click, ad dismissed, failed to show and not available.
                    rewardedAdUtils1.showRewardAd(
                        {
                            // This only records the reward; it is delivered in the dismissal
                            // lambda once the ad has closed.
                            rewardEarned = true
                            Logger.log("RewardedDialog_onRewardEarned", "nRewardEarned")
                        },
                        {
                            ScreenTracker().setScreenWithoutEvent(tag)
                            Logger.log("RewardedDialog_rewardAdShow", "rewardAdShow")
                        },
                        {
                            ScreenTracker().setScreenWithoutEvent(tag)
                            Logger.log("RewardedDialog_rewardAdImpression", "rewardAdImpression")
                        },
                        {
                            Logger.log("RewardedDialog_rewardAdClicked", "rewardAdClicked")
                        },
                        {
                            // The dialog closes before the reward is delivered, so rewardCallback
                            // runs with the progress dialog already gone.
                            dismiss()
                            if(rewardEarned){
                                rewardCallback?.invoke()
                                rewardEarned = false
                            }
                            ScreenTracker().setScreenWithEvent(tag)
                            Logger.log("RewardedDialog_rewardAdDismissed", "rewardAdDismissed")
                        },
                        {
                            // A failed show and an unavailable ad are handled the same way: a
                            // toast, dismissal and a tracked screen event.
                            activity.toast(activity.getString(StringIds.adFailed))
                            dismiss()
                            ScreenTracker().setScreenWithEvent(tag)
                            Logger.log("RewardedDialog_rewardAdFailedToShow", "rewardAdFailedToShow")
                        },
                        {
                            activity.toast(activity.getString(StringIds.adFailed))
                            dismiss()
                            ScreenTracker().setScreenWithEvent(tag)
                            Logger.log("RewardedDialog_rewardAdNotAvailable", "rewardAdNotAvailable")
                        }
                    )
                } else {
                    activity.toast(activity.getString(StringIds.adFailed))
                    dismiss()
                    ScreenTracker().setScreenWithEvent(tag)
                }
            }

        } else {
            // Without a network no ad is loaded; the dialog closes at once and shows the
            // no-internet message.
            ScreenTracker().setScreenWithEvent(tag)
            dismiss()
            activity.toast(activity.getString(StringIds.adNoInternet))
        }
    }

}
