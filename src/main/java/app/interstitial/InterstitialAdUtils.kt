/*
 * Drives interstitial ads for one activity in two tiers: a medium unit is tried first and a low
 * unit is the fallback. Load and show calls build an AdLoader request from the screen name given
 * at construction and pass each result to optional caller lambdas. A medium load that fails or is
 * validated moves on to a low load, and a medium show that fails or finds no ad moves on to a low
 * show. showLowAdWithDialog combines a low load with a loading dialog and a navigation callback,
 * guarded by a paused flag that application-wide lifecycle callbacks keep for this activity. Every
 * public method returns the instance, so calls can be chained.
 */
package app.interstitial

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.loading.LoadingDialogHolder
import app.loader.AdLoader
import com.example.adssdk.intertesialAds.InterstitialAdType
import com.example.adssdk.utils.AdValidationType

/**
 * Each instance registers its own lifecycle listener on the application from init, and that
 * listener is removed only when the activity given here is destroyed.
 */
class InterstitialAdUtils(private val activity: Activity, private val screenName: String) {

    private val logTag = "InterstitialAdUtils"

    /**
     * Set once from screenName in init and sent with every AdLoader request as the validation
     * screen. The getter logs on each read, so each request also writes a log line.
     */
    private var validationScreenName: String? = null
        get() {
            if (field == null)
                Log.w(logTag, "Ad validation screen Name not set")
            else
                Log.i(logTag, "Ad validation screen Name $field ")
            return field ?: "NO_SCREEN_NAME_PROVIDED"
        }

    /**
     * Read inside every logTestMessage string, so each test message also produces a Log.i line
     * through this getter. The fallback text is returned only while the field is null.
     */
    private var callerName: String? = null
        get() {
            if (field == null)
                Log.w(logTag, "Ad caller Name not set")
            else
                Log.i(logTag, "Ad Caller Name $field ")
            return field ?: "NO_CALLER_NAME_DEFINED"
        }

    /**
     * Set on pause and on destroy of this activity, and cleared on resume. The load callbacks in
     * showLowAdWithDialog check it so that readyToNavigate is not called while the screen is in
     * the background.
     */
    private var isActivityPaused = false
    /**
     * True from an ad's onShown until its onDismissed. Its value at the moment of a show request
     * is passed to AdLoader.setAdShowing.
     */
    private var adShown = false

    init {
        validationScreenName = screenName
        callerName = screenName
        // The anonymous listener keeps a reference to this instance through getActivity until the
        // activity is destroyed.
        registerLifecycleCallbacks()
    }

    // Dismisses the loading dialog and blocks navigation while this activity is paused or destroyed
    private fun registerLifecycleCallbacks() {
        activity.application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                // These callbacks fire for every activity in the application, so each handler
                // first compares against the activity this instance was built with.
                if (getActivity() == activity) {
                    isActivityPaused = false
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (getActivity() == activity) {
                    // Dismissing here makes the isShowing checks in showLowAdWithDialog fail
                    // later. If the user leaves during a load, a result that arrives afterwards
                    // neither navigates nor shows an ad.
                    LoadingDialogHolder.getDialog()?.dismiss()
                    isActivityPaused = true
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                if (getActivity() == activity) {
                    LoadingDialogHolder.getDialog()?.dismiss()
                    // Destroy also sets the paused flag, so load results that arrive late cannot
                    // call readyToNavigate for this screen.
                    isActivityPaused = true
                    // After this the instance no longer hears lifecycle events, and
                    // isActivityPaused stays true.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }

    /**
     * Gives the current adShown value to setAdShowing in both show methods.
     */
    private fun isAdShowing(): Boolean {
        return adShown
    }

    /**
     * Passed as the second listener to showAd in showMidAd. An empty body compiles only if
     * AdLoadListener gives default bodies for its members.
     */
    class EmptyAdListener : AdLoadListener {}

    /**
     * The lifecycle handlers compare against this to find their own activity.
     */
    fun getActivity(): Activity {
        return activity
    }

    /**
     * Trace with isMidLoad true: if the medium load fails, the caller's adFailed is not called.
     * loadLowAd then runs with forceLowLoad as its isLowLoad, and only a low failure reaches
     * adFailed. adAlreadyLoaded and adLoaded are called by whichever stage succeeds.
     */
    fun loadMidAd(
        adsKeyMed: String,
        adsKey: String,
        isMidLoad: Boolean, forceLowLoad: Boolean,
        adAlreadyLoaded: (() -> Unit)? = null,
        adLoaded: ((String) -> Unit)? = null,
        adFailed: ((String, String) -> Unit)? = null,
        adValidate: (() -> Unit)? = null,
        adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    ): InterstitialAdUtils {
        val adManager: AdManager = AdManager
        if (isMidLoad) {
            adManager.logTestMessage("fullscreen mid req for $callerName")
            val adLoader = AdLoader().request(
                activity, validationScreenName,
                AdValidationType.INTERSTITIAL_AD_MEDIUM, adsKeyMed, adType
            )
            // isMidLoad is also passed to loadAd, and on this branch it is always true.
            adLoader.loadAd(
                object : AdLoadListener {
                    override fun onAlreadyLoaded() {
                        adManager.logTestMessage("fullscreen mid adAlreadyLoaded for $callerName")
                        adAlreadyLoaded?.invoke()
                    }

                    override fun onLoaded(responseTime: String) {
                        adManager.logTestMessage("fullscreen mid adLoaded for $callerName")
                        adLoaded?.invoke(responseTime)
                    }

                    override fun onFailed(errorCode: String, responseTime: String) {
                        adManager.logTestMessage("fullscreen mid adFaileds for $callerName $errorCode")
                        loadLowAd(
                            adsKey,
                            forceLowLoad,
                            adAlreadyLoaded,
                            adLoaded,
                            adFailed,
                            adValidate,
                            adType
                        )
                    }

                    // A validated medium request is handled like a failure: the low load starts,
                    // and adValidate is called only if the low stage reports validation.
                    override fun onValidated() {
                        adManager.logTestMessage("fullscreen mid adValidate for $callerName")
                        loadLowAd(
                            adsKey,
                            forceLowLoad,
                            adAlreadyLoaded,
                            adLoaded,
                            adFailed,
                            adValidate,
                            adType
                        )
                    }

                },
                isMidLoad
            )
        } else {
            // With the medium tier off, the call is a plain low load that uses forceLowLoad as its
            // flag.
            adManager.logTestMessage("fullscreen mid false req low for $callerName")
            loadLowAd(
                adsKey,
                forceLowLoad,
                adAlreadyLoaded,
                adLoaded,
                adFailed,
                adValidate,
                adType
            )
        }
        return this
    }

    /**
     * Decisions, in order: no network or isLowLoad false means navigate only; a load already in
     * progress means navigate only; a placement already held means navigate, then show low;
     * otherwise show the dialog, load low, and act on the result.
     */
    fun showLowAdWithDialog(
        adsKey: String,
        isLowLoad: Boolean,
        readyToNavigate: () -> Unit,
        rootView: ConstraintLayout? = null,
        setCancelable: Boolean = false,
        loadingText: String? = null,
        fullScreenAdShow: (() -> Unit)? = null,
        adDismissed: (() -> Unit)? = null,
        adFailedToShow: (() -> Unit)? = null,
        adNotAvailable: (() -> Unit)? = null,
        adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    ): InterstitialAdUtils {
        val adManager: AdManager = AdManager
        adManager.logTestMessage("fullscreen req low for $callerName")
        return if (adManager.isNetworkAvailable(activity) && isLowLoad) {
            if (!AdLoader.isAdLoading) {
                // A non-null primary or secondary placement on AdManager counts as an ad ready to
                // show, so no dialog or load is started.
                if (adManager.primaryPlacement != null || adManager.secondaryPlacement != null) {
                    // On every path that shows an ad, readyToNavigate is called before showLowAd,
                    // so the caller's callback runs ahead of any show callback.
                    readyToNavigate()
                    showLowAd(
                        adsKey,
                        isLowLoad,
                        fullScreenAdShow,
                        adDismissed,
                        adFailedToShow,
                        adNotAvailable,
                        adType
                    )
                } else {
                    // The dialog stays up until one of the load results below dismisses it, or
                    // until the pause or destroy handler does.
                    LoadingDialogHolder.show(activity, rootView, setCancelable, loadingText)
                    LoadingDialogHolder.getDialog()?.show()
                    val adLoader = AdLoader().request(
                        activity,
                        validationScreenName,
                        AdValidationType.INTERSTITIAL_AD_LOW,
                        adsKey,
                        adType
                    )

                    adLoader.loadAd(
                        object : AdLoadListener {
                            // Failure dismisses and navigates without the isShowing check that the
                            // other three results make.
                            override fun onFailed(errorCode: String, responseTime: String) {
                                adManager.logTestMessage("fullscreen low adFaileds for $callerName $errorCode")
                                if (!isActivityPaused) {
                                    LoadingDialogHolder.getDialog()?.dismiss()
                                    readyToNavigate()
                                }
                            }

                            // Validation ends the wait and navigates, but shows no ad.
                            override fun onValidated() {
                                adManager.logTestMessage("fullscreen low adValidate for $callerName")
                                if (!isActivityPaused) {
                                    // The dialog may already be gone because the pause handler
                                    // dismissed it. In that case this result is dropped, even if
                                    // the activity has since resumed.
                                    if (LoadingDialogHolder.getDialog()?.isShowing == true) {
                                        LoadingDialogHolder.getDialog()?.dismiss()
                                        readyToNavigate()
                                    }
                                }
                            }

                            // Handled the same way as onLoaded: dismiss, navigate, then show the
                            // low unit.
                            override fun onAlreadyLoaded() {
                                adManager.logTestMessage("fullscreen low adAlreadyLoaded for $callerName")
                                if (!isActivityPaused) {
                                    if (LoadingDialogHolder.getDialog()?.isShowing == true) {
                                        LoadingDialogHolder.getDialog()?.dismiss()
                                        readyToNavigate()
                                        showLowAd(
                                            adsKey,
                                            isLowLoad,
                                            fullScreenAdShow,
                                            adDismissed,
                                            adFailedToShow,
                                            adNotAvailable,
                                            adType
                                        )
                                    }
                                }
                            }

                            override fun onLoaded(responseTime: String) {
                                adManager.logTestMessage("fullscreen low adLoaded for $callerName")
                                if (!isActivityPaused) {
                                    if (LoadingDialogHolder.getDialog()?.isShowing == true) {
                                        LoadingDialogHolder.getDialog()?.dismiss()
                                        readyToNavigate()
                                        showLowAd(
                                            adsKey,
                                            isLowLoad,
                                            fullScreenAdShow,
                                            adDismissed,
                                            adFailedToShow,
                                            adNotAvailable,
                                            adType
                                        )
                                    }
                                }
                            }
                        },
                        isLowLoad
                    )
                }

            } else {
                // While another load is in progress, no dialog is shown and the caller moves on at
                // once. If the activity is paused, readyToNavigate is never called for this
                // request.
                if (!isActivityPaused) {
                    readyToNavigate()
                }
            }
            this
        } else {
            // With no network or with isLowLoad false, the same rule applies: navigate only while
            // not paused.
            if (!isActivityPaused) {
                readyToNavigate()
            }
            this
        }
    }

    /**
     * Each loader result goes to exactly one matching lambda, and a null lambda drops that result.
     * isLowLoad is passed straight to loadAd.
     */
    fun loadLowAd(
        adsKey: String,
        isLowLoad: Boolean,
        adAlreadyLoaded: (() -> Unit)? = null,
        adLoaded: ((String) -> Unit)? = null,
        adFailed: ((String, String) -> Unit)? = null,
        adValidate: (() -> Unit)? = null,
        adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    ): InterstitialAdUtils {
        val adManager: AdManager = AdManager

        adManager.logTestMessage("fullscreen req low for $callerName")

        val adLoader = AdLoader().request(
            activity,
            validationScreenName,
            AdValidationType.INTERSTITIAL_AD_LOW,
            adsKey,
            adType
        )

        // This same listener is the fallback target of loadMidAd. That is why adFailed and
        // adValidate are called here and never from the medium stage.
        adLoader.loadAd(
            object : AdLoadListener {
                override fun onAlreadyLoaded() {
                    adManager.logTestMessage("fullscreen low adAlreadyLoaded for $callerName")
                    adAlreadyLoaded?.invoke()
                }

                override fun onLoaded(responseTime: String) {
                    adManager.logTestMessage("fullscreen low adLoaded for $callerName")
                    adLoaded?.invoke(responseTime)
                }

                override fun onFailed(errorCode: String, responseTime: String) {
                    adManager.logTestMessage("fullscreen low adFaileds for $callerName $errorCode")
                    adFailed?.invoke(errorCode, responseTime)
                }

                override fun onValidated() {
                    adManager.logTestMessage("fullscreen low adValidate for $callerName")
                    adValidate?.invoke()
                }
            },
            isLowLoad
        )

        return this

    }

    /**
     * When the medium show fails or finds no ad, the caller's callback runs first and showLowAd
     * follows with the same callbacks. Example: if neither tier has an ad, adNotAvailable is
     * called twice, once per tier.
     */
    fun showMidAd(
        adsKeyMed: String,
        adsKey: String,
        isMidShow: Boolean,
        forceLowShow: Boolean,
        fullScreenAdShow: (() -> Unit)? = null,
        adDismissed: (() -> Unit)? = null,
        adFailedToShow: (() -> Unit)? = null,
        adNotAvailable: (() -> Unit)? = null,
        adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    ): InterstitialAdUtils {
        val adManager: AdManager = AdManager
        adManager.logTestMessage("fullscreen show mid requesting mid Show for $callerName")
        val adLoader = AdLoader().request(
            activity,
            validationScreenName,
            AdValidationType.INTERSTITIAL_AD_MEDIUM,
            adsKeyMed, adType
        )
        // setAdShowing gets adShown as read now. If an earlier ad from this instance has shown and
        // has not been dismissed, it receives true.
        adLoader.setAdShowing(isAdShowing()).showAd(
            object : FullScreenAdListener {
                override fun onShown() {
                    adManager.logTestMessage("fullscreen show mid fullScreenAdShow mid Show for $callerName")
                    adShown = true
                    fullScreenAdShow?.invoke()
                }

                override fun onDismissed() {
                    adManager.logTestMessage("fullscreen show mid fullScreenAdDismissed mid Show for $callerName")
                    adShown = false
                    adDismissed?.invoke()
                }

                override fun onFailedToShow() {
                    adManager.logTestMessage("fullscreen show mid fullScreenAdFailedToShow requesting low ad for $callerName")
                    adFailedToShow?.invoke()
                    // forceLowShow becomes the low show's isLowShow, so passing false here still
                    // calls showLowAd, but with that flag false.
                    showLowAd(
                        adsKey,
                        forceLowShow,
                        fullScreenAdShow,
                        adDismissed,
                        adFailedToShow,
                        adNotAvailable,
                        adType
                    )
                }

                override fun onNotAvailable() {
                    adManager.logTestMessage("fullscreen show mid fullScreenAdNotAvailable requesting low ad for $callerName")
                    adNotAvailable?.invoke()
                    showLowAd(
                        adsKey,
                        forceLowShow,
                        fullScreenAdShow,
                        adDismissed,
                        adFailedToShow,
                        adNotAvailable,
                        adType
                    )
                }
            },
            EmptyAdListener(),
            isMidShow,
            0
        )
        return this
    }

    // loadMidAd, showMidAd and showLowAdWithDialog under the argument names SplashActivity and HomeScreenKt use.
    fun loadMidAd(
        adsKeyMed: String, adsKey: String,
        onAdAlreadyLoaded: (() -> Unit)? = null, onAdLoaded: ((String) -> Unit)? = null,
        onAdFailedToLoad: ((String, String) -> Unit)? = null, onAdValidate: (() -> Unit)? = null,
        setModel: Boolean, isShow: Boolean
    ) = loadMidAd(adsKeyMed, adsKey, setModel, isShow, onAdAlreadyLoaded, onAdLoaded, onAdFailedToLoad, onAdValidate)

    /**
     * setModel becomes isMidShow and isShow becomes forceLowShow, passed by position. adType keeps
     * its default.
     */
    fun showMidAd(
        adsKeyMed: String, adsKey: String,
        onAdShow: (() -> Unit)? = null, onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null, onAdNotAvailable: (() -> Unit)? = null,
        setModel: Boolean, isShow: Boolean
    ) = showMidAd(adsKeyMed, adsKey, setModel, isShow, onAdShow, onAdDismissed, onAdFailedToShow, onAdNotAvailable)

    /** Without an ad unit it asks for the low unit requested last. */
    fun showLowAdWithDialog(
        customDialogText: String?, isAppOpenAdEnabled: Boolean, adAvailableCallBack: () -> Unit,
        dialogLayout: android.view.View? = null, isEnableRoundedCorners: Boolean = false,
        adShowCallback: (() -> Unit)? = null, adDismissCallback: (() -> Unit)? = null,
        adFailToShowCallback: (() -> Unit)? = null, adNotAvailableCallback: (() -> Unit)? = null
    ) = showLowAdWithDialog(
        AdManager.lastAdId, isAppOpenAdEnabled, adAvailableCallBack, dialogLayout as? ConstraintLayout,
        isEnableRoundedCorners, customDialogText, adShowCallback, adDismissCallback, adFailToShowCallback, adNotAvailableCallback
    )

    /**
     * Implements AdLoadListener with no body and is passed as the second listener to showAd in
     * showLowAd.
     */
    class EmptyFullScreenListener : AdLoadListener

    /**
     * The last tier: failure and no ad go only to the caller's lambdas, and nothing else is tried.
     */
    fun showLowAd(
        adsKey: String,
        isLowShow: Boolean,
        fullScreenAdShow: (() -> Unit)? = null,
        adDismissed: (() -> Unit)? = null,
        adFailedToShow: (() -> Unit)? = null,
        adNotAvailable: (() -> Unit)? = null,
        adType: InterstitialAdType = InterstitialAdType.DEFAULT_AD
    ): InterstitialAdUtils {
        val adManager: AdManager = AdManager
        adManager.logTestMessage("fullscreen show low request to show low ad for $callerName")
        val adLoader = AdLoader().request(
            activity,
            validationScreenName,
            AdValidationType.INTERSTITIAL_AD_LOW, adsKey, adType
        )
        // As in showMidAd, adShown is read once when the request is made. It is updated only by
        // this request's onShown and onDismissed.
        adLoader.setAdShowing(isAdShowing()).showAd(

            object : FullScreenAdListener {
                override fun onShown() {
                    adManager.logTestMessage("fullscreen show low fullScreenAdShow to show low ad for $callerName")
                    // Set here so that any later show request on this instance passes true to
                    // setAdShowing until this ad is dismissed.
                    adShown = true
                    fullScreenAdShow?.invoke()
                }

                override fun onDismissed() {
                    adManager.logTestMessage("fullscreen show low fullScreenAdDismissed to show low ad for $callerName")
                    adShown = false
                    adDismissed?.invoke()
                }

                override fun onFailedToShow() {
                    adManager.logTestMessage("fullscreen show low fullScreenAdFailedToShow to show low ad for $callerName")
                    adFailedToShow?.invoke()
                }

                override fun onNotAvailable() {
                    adManager.logTestMessage("fullscreen show low fullScreenAdNotAvailable to show low ad for $callerName")
                    adNotAvailable?.invoke()
                }
            },
            EmptyFullScreenListener(),
            isLowShow,
            0
        )

        // The instance is returned at once, before any show callback has fired.
        return this

    }
}
