/*
 * Binds a banner request to one of four shared container slots on AdManager, chosen by matching
 * adSize against AdTypes names, and waits to load the ad until that container has been laid out
 * and measured. The constructor validates the ad id, then stores the layout and container in the
 * matching slot and empties it. loadBanner stores the AdHolder in the matching AdManager ad field.
 * When the network is up, remote is true and the app is not purchased, it registers a
 * global-layout listener that converts the container size to dp and calls a size-specific loader
 * once the minimums are met. Otherwise it calls onAdValidate on the holder, hides the container if
 * one is known and, in dev builds, shows a Snackbar. Because the slots live on AdManager, a later
 * instance for the same size overwrites an earlier one's container and holder.
 */
package app.ads.banner

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ads.holder.AdHolder
import app.loader.AdLoader
import app.loading.LoadingDialogHolder
import com.example.adssdk.utils.AdTypes
import com.example.adssdk.utils.AdValidationType
import com.google.android.material.snackbar.Snackbar

/**
 * adSize must equal the toString of Adaptive, MEDIUM_RECTANGLE, Collapse or LARGE_BANNER to bind a
 * slot. Any other string leaves every AdManager slot untouched, and loadBanner's load path then
 * returns without registering anything.
 */
class BannerAdManager(
    screenName: String,
    validationAdType: AdValidationType,
    val activity: Activity?,
    val view: ViewGroup,
    val bannerProductionId: String,
    val adSize: String,
    private var remote: Boolean,
    private var layout: ConstraintLayout?,
) {
    /**
     * Set only on loadBanner's load path, from the slot's current observer and container. The
     * layout listener reads it to measure and detach, and the failure branch reads it to hide the
     * container, so it stays null if the failure branch runs first.
     */
    private var viewTreeObserverAndGroup: Pair<ViewTreeObserver, ViewGroup>? = null
    val logTag = "bannerLogs"
    val adLogTag: String get() = logTag
    val bannerId: String get() = bannerProductionId
    /**
     * Container size in dp, rewritten on every layout pass and 0 until the first measurement. For
     * example, a measuredHeight of 150 px at density 3.0 becomes 50 dp.
     */
    private var viewHeight = 0
    private var viewWidth = 0

    init {
        // Validation runs before any AdManager slot is replaced.
        AdManager.validateAdId(screenName, validationAdType, bannerProductionId)
        if (adSize == AdTypes.Adaptive.toString()) {
            val viewTreeObserver = AdManager.topContainer?.getViewTreeObserver()
            if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                Log.d(logTag, "viewTreeObserver is alive")
                viewTreeObserver.removeOnGlobalLayoutListener(null)
            }
            // Overwrites whatever layout and container an earlier manager registered for this
            // size, then strips the new container's children so it starts empty.
            AdManager.topLayout = layout
            AdManager.topContainer = view
            AdManager.topContainer?.removeAllViews()
        } else if (adSize == AdTypes.MEDIUM_RECTANGLE.toString()) {
            val viewTreeObserver = AdManager.middleContainer?.getViewTreeObserver()
            if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                Log.d(logTag, "viewTreeObserver is alive")
                viewTreeObserver.removeOnGlobalLayoutListener(null)
            }
            AdManager.middleLayout = layout
            AdManager.middleContainer = view
            AdManager.middleContainer?.removeAllViews()
        } else if (adSize == AdTypes.Collapse.toString()) {
            val viewTreeObserver = AdManager.bottomContainer?.getViewTreeObserver()
            if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                Log.d(logTag, "viewTreeObserver is alive")
                viewTreeObserver.removeOnGlobalLayoutListener(null)
            }
            AdManager.bottomLayout = layout
            AdManager.bottomContainer = view
            AdManager.bottomContainer?.removeAllViews()
        } else if (adSize == AdTypes.LARGE_BANNER.toString()) {
            val viewTreeObserver = AdManager.extraContainer?.getViewTreeObserver()
            if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                Log.d(logTag, "viewTreeObserver is alive")
                viewTreeObserver.removeOnGlobalLayoutListener(null)
            }
            AdManager.extraLayout = layout
            AdManager.extraContainer = view
            AdManager.extraContainer?.removeAllViews()
        }
    }

    /**
     * The holder is stored in the slot's AdManager field before the network and remote checks, so
     * it is set even when loading is refused. The layout listener later reads that field back, so
     * if a newer call for the same slot overwrites it before layout, the newer holder is the one
     * used.
     */
    fun loadBanner(adHolder: AdHolder?) {
        if (adSize == AdTypes.Adaptive.toString()) {
            AdManager.firstAd = adHolder
        } else if (adSize == AdTypes.MEDIUM_RECTANGLE.toString()) {
            AdManager.secondAd = adHolder
        } else if (adSize == AdTypes.Collapse.toString()) {
            AdManager.thirdAd = adHolder
        } else if (adSize == AdTypes.LARGE_BANNER.toString()) {
            AdManager.fourthAd = adHolder
        }
        val networkAvailable = AdManager.isNetworkAvailable(activity)
        // All three conditions must hold to load. A failure of any one goes to the onAdValidate
        // branch below.
        if (networkAvailable && remote && !AdLoader.isPurchased()) {
            Log.d(logTag, "loadAdaptiveBanner : bannerId : $bannerProductionId")
            Log.d(logTag, "loadAdaptiveBanner : remote : $remote")
            if (adSize == AdTypes.Adaptive.toString()) {
                // Each size branch clears its container again and returns silently if the slot has
                // no container, which happens when no manager has bound this size.
                AdManager.topContainer?.removeAllViews()
                val viewTreeObserver = AdManager.topContainer?.getViewTreeObserver()
                if (viewTreeObserver == null) {
                    return
                }
                val topContainer = AdManager.topContainer
                if (topContainer == null) {
                    return
                }
                this.viewTreeObserverAndGroup = Pair(viewTreeObserver, topContainer)
            } else if (adSize == AdTypes.MEDIUM_RECTANGLE.toString()) {
                AdManager.middleContainer?.removeAllViews()
                val viewTreeObserver = AdManager.middleContainer?.getViewTreeObserver()
                if (viewTreeObserver == null) {
                    return
                }
                val middleContainer = AdManager.middleContainer
                if (middleContainer == null) {
                    return
                }
                this.viewTreeObserverAndGroup = Pair(viewTreeObserver, middleContainer)
            } else if (adSize == AdTypes.Collapse.toString()) {
                AdManager.bottomContainer?.removeAllViews()
                val viewTreeObserver = AdManager.bottomContainer?.getViewTreeObserver()
                if (viewTreeObserver == null) {
                    return
                }
                val bottomContainer = AdManager.bottomContainer
                if (bottomContainer == null) {
                    return
                }
                this.viewTreeObserverAndGroup = Pair(viewTreeObserver, bottomContainer)
            } else if (adSize == AdTypes.LARGE_BANNER.toString()) {
                AdManager.extraContainer?.removeAllViews()
                val viewTreeObserver = AdManager.extraContainer?.getViewTreeObserver()
                if (viewTreeObserver == null) {
                    return
                }
                val extraContainer = AdManager.extraContainer
                if (extraContainer == null) {
                    return
                }
                this.viewTreeObserverAndGroup = Pair(viewTreeObserver, extraContainer)
            } else {
                // An unrecognised adSize stops here with the holder unstored and no listener.
                return
            }
            // The !! cannot fail here, because every branch that does not return has just assigned
            // the pair.
            val group = viewTreeObserverAndGroup!!
            if (group.first.isAlive && viewTreeObserverAndGroup != null) {
                val list = viewTreeObserverAndGroup!!.first
                // Runs on every layout pass until it removes itself. It needs a non-null activity
                // for the display density, and it silently does nothing while the activity, its
                // resources or its metrics are missing.
                val core = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val context = activity
                        if (context != null) {
                            val resources = context.getResources()
                            if (resources != null) {
                                val displayMetrics = resources.getDisplayMetrics()
                                if (displayMetrics != null) {
                                    val density = displayMetrics.density
                                    val divider = viewTreeObserverAndGroup
                                    if (divider != null) {
                                        val container = divider.second
                                        if (container != null) {
                                            // Pixels are divided by density and truncated. For
                                            // example, 149 px at density 3.0 gives 49.67, stored
                                            // as 49 dp, which fails a 50 dp minimum.
                                            viewHeight = (container.measuredHeight / density).toInt()
                                            viewWidth = (container.measuredWidth / density).toInt()
                                        }
                                    }
                                    Log.e(logTag, viewHeight.toString())
                                    Log.e(logTag, viewWidth.toString())
                                    if (adSize == "BANNER") {
                                        // This literal BANNER branch loads with the adHolder
                                        // captured from the call. The other sizes read their
                                        // holder back from AdManager at layout time. Below the
                                        // minimum, dev builds throw and other builds load nothing
                                        // on this pass.
                                        if (viewHeight >= 50 && viewWidth >= 320) {
                                            this@BannerAdManager.createBannerAd(adHolder)
                                        } else if (AdManager.isDevBuild()) {
                                            throw IllegalStateException("Incorrect view size, view height size must be greater or equal to 50dp and width must be 350dp")
                                        }
                                    } else if (adSize == AdTypes.MEDIUM_RECTANGLE.toString()) {
                                        if (viewHeight >= 250 && viewWidth >= 300) {
                                            this@BannerAdManager.loadInlineBanner(AdManager.secondAd as AdHolder?)
                                        } else if (AdManager.isDevBuild()) {
                                            throw IllegalStateException("Incorrect view size, view height size must be greater or equal to 250dp and width must be 300dp")
                                        }
                                    } else if (adSize == AdTypes.Collapse.toString()) {
                                        // Collapse checks only the height; any width passes.
                                        if (viewHeight < 50) {
                                            if (AdManager.isDevBuild()) {
                                                throw IllegalStateException("Incorrect view size, view size must be greater or equal to 50dp")
                                            }
                                        } else {
                                            this@BannerAdManager.loadBannerWithSize(AdManager.thirdAd as AdHolder?)
                                        }
                                    } else if (adSize == AdTypes.LARGE_BANNER.toString()) {
                                        if (viewHeight >= 100 && viewWidth >= 320) {
                                            this@BannerAdManager.loadLargeBanner(AdManager.fourthAd as AdHolder?)
                                        } else if (AdManager.isDevBuild()) {
                                            throw IllegalStateException("Incorrect view size, view height size must be greater or equal to 100dp and width must be 320dp")
                                        }
                                    } else if (adSize == AdTypes.Adaptive.toString()) {
                                        // Adaptive loads with no size check at all.
                                        this@BannerAdManager.loadAdaptiveBanner(AdManager.firstAd as AdHolder?)
                                    } else if (AdManager.isDevBuild()) {
                                        throw IllegalStateException("Incorrect Ad Size, Use AdSizes.BANNER or AdSizes.MEDIUM_RECTANGLE only")
                                    }
                                    // The listener stays attached until a pass measures a non-zero
                                    // height, so each zero-height pass runs the checks again;
                                    // Adaptive detaches after its first load.
                                    if (viewHeight != 0 || adSize == AdTypes.Adaptive.toString()) {
                                        // A non-zero size that misses the minimum also detaches.
                                        // For example, a Collapse container measured at 40 dp in a
                                        // release build loads nothing, and later resizes never
                                        // retry.
                                        val divider = viewTreeObserverAndGroup
                                        if (divider != null) {
                                            val container = divider.second
                                            if (container != null) {
                                                val observer = container.getViewTreeObserver()
                                                if (observer != null) {
                                                    // Removes this listener through the container's
                                                    // current observer, not through the observer it was
                                                    // added to.
                                                    observer.removeOnGlobalLayoutListener(this)
                                                }
                                            }
                                        }
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
                // Registration alone loads nothing; the first load happens on the next layout
                // pass.
                list.addOnGlobalLayoutListener(core)
            }
        } else {
            // Lets the caller react to a refused load. The container is hidden only if an earlier
            // load path recorded one.
            adHolder?.onAdValidate()
            val group = this.viewTreeObserverAndGroup
            if (group != null) {
                val container2 = group.second
                if (container2 != null) {
                    container2.visibility = View.GONE
                }
            }
            // With no activity, logging and the dev Snackbar are both skipped.
            if (activity == null) {
                return
            }
            LoadingDialogHolder.logMessage(
                activity,
                logTag,
                "loadBannerFail : remote : $remote purchased: ${AdLoader.isPurchased()}",
            )
            if (AdManager.isDevBuild()) {
                val window = activity.getWindow()
                val decorView = window?.decorView
                if (decorView != null) {
                    val rootView = decorView.getRootView()
                    if (rootView != null) {
                        // A duration of 0 is Snackbar.LENGTH_LONG. Showing it on the decor root
                        // returns early, so the container fallback is used only when no root view
                        // exists.
                        Snackbar.make(
                            rootView,
                            "There is no internet connection available or banner ads remote value is false or app is purchased by user",
                            0,
                        ).show()
                        return
                    }
                }
                // Falls back to the recorded container as the Snackbar anchor and gives up if none
                // was recorded.
                val viewTreeObserverAndGroup2 = this.viewTreeObserverAndGroup
                if (viewTreeObserverAndGroup2 == null) return
                val localView = viewTreeObserverAndGroup2.second
                if (localView == null) return
                Snackbar.make(
                    localView,
                    "There is no internet connection available or banner ads remote value is false or app is purchased by user",
                    0,
                ).show()
            }
        }
    }
}
