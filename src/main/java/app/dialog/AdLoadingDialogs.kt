package app.dialog

import android.app.Activity
import app.loading.LoadingDialog

/** The full-screen "loading ad" dialog shown before the splash and intro ads. */
class SplashAdDialog(activity: Activity) : LoadingDialog(activity, null, true)

/** The "loading ad" dialog shown after the privacy screen is accepted. */
class PrivacyLoadingDialog(activity: Activity) : LoadingDialog(activity, null, true)

/** The small "loading ad" dialog shown before an interstitial on a feature screen. */
class AdsLoadingDialog(activity: Activity) : LoadingDialog(activity, null, false)
