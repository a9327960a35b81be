/*
 * Holds app-wide ad state in one object: loaded interstitial, native, app-open and banner ads, the
 * layouts and containers they go into, and flags for which ad is showing or has been shown. It
 * also offers helpers: a network check, an adaptive banner size computed from a container's width,
 * an ad unit id validator tied to the build type, and timing helpers for elapsed seconds and log
 * tags. The validator and the delay both depend on isDevBuild, which reads AdLoader.buildType and
 * AdLoader.flavor on every call. All fields are plain mutable properties with no synchronization,
 * so callers decide when each is set and cleared.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.adssdk.utils.AdValidationType
import app.loader.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd as AdPlacement
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

/**
 * As a Kotlin object, there is one shared set of these fields for the whole process, and instance
 * and getInstance both return that same object.
 */
object AdManager {
    /** The object itself, for callers that reach it as `AdManager.instance` or `AdManager.getInstance()`. */
    @JvmField
    val instance: AdManager = this

    @JvmStatic
    fun getInstance(): AdManager = this

    /**
     * The getter is renamed for JVM callers so it does not clash with the explicit
     * getPrimaryPlacement below, which returns the same field.
     */
    @get:JvmName("primaryPlacementValue")
    var primaryPlacement: AdPlacement? = null

    fun getPrimaryPlacement(): AdPlacement? = primaryPlacement
    var secondaryPlacement: AdPlacement? = null
    var nativeAdTop: NativeAd? = null
    var nativeAdMiddle: NativeAd? = null
    var nativeAdBottom: NativeAd? = null

    var topLayout: ConstraintLayout? = null
    var middleLayout: ConstraintLayout? = null
    var bottomLayout: ConstraintLayout? = null
    var extraLayout: ConstraintLayout? = null

    var topContainer: ViewGroup? = null
    var middleContainer: ViewGroup? = null
    var bottomContainer: ViewGroup? = null
    var extraContainer: ViewGroup? = null

    var firstAd: Any? = null
    var secondAd: Any? = null
    var thirdAd: Any? = null
    var fourthAd: Any? = null

    var loadingFlag = false
    /**
     * The setter gets its own JVM name so it does not clash with setAdConfig below. Both write the
     * same field, and interstitialReady and setInterstitialReady further down follow the same
     * pattern.
     */
    @set:JvmName("assignAdConfig")
    var adConfig: AppOpenAd? = null

    fun setAdConfig(config: AppOpenAd?) {
        adConfig = config
    }

    /** The loaded app-open ad and which full-screen ad is on screen now. */
    var appOpenAd: AppOpenAd? = null
    var isShowingOpenAppAd = false
    var isShowingOpenAd = false
    var isShowingInterAd = false
    var isShowingNativeAd = false

    /** Run once by AdConfig.runPendingCallback. */
    var pendingAction: (() -> Unit)? = null

    @set:JvmName("assignInterstitialReady")
    var interstitialReady = false

    fun setInterstitialReady(ready: Boolean) {
        interstitialReady = ready
    }
    var rewardFlag = false
    var adFlow: (() -> Unit)? = null


    var consentGiven: Boolean = false

    var debugMode: Boolean = false


    // DateTime

    var lastAdDate: Date? = null
    var firstAdDate: Date? = null

    var splashShown: Boolean = false
    var appOpenShown: Boolean = false
    var interstitialShown: Boolean = false
    var bannerShown: Boolean = false
    var nativeShown: Boolean = false
    var rewardedShown: Boolean = false
    var exitShown: Boolean = false
    var fullScreenShown: Boolean = false

    var adLoaded = false
    var adFailed = false
    var adClosed = false
    var adClicked = false
    var adDisplayed = false

    var primarySlot: AdView? = null
    var secondarySlot: AdView? = null
    var tertiarySlot: AdView? = null
    var quaternarySlot: AdView? = null
    var quinarySlot: AdView? = null


    //testing
    private val testAdIds: ArrayList<String> = ArrayList()
        get() {
            // The list is filled on first read and only while it is empty, so it is built once.
            // validateAdId uses it to tell test ids from production ids.
            if (field.isEmpty()) {
                field.add("ca-app-pub-3940256099942544/9257395921") // AdMob App Open Test

                field.add("ca-app-pub-3940256099942544/3419835294")
                field.add("ca-app-pub-3940256099942544/6300978111")
                field.add("ca-app-pub-3940256099942544/1033173712")
                field.add("ca-app-pub-3940256099942544/8691691433")
                field.add("ca-app-pub-3940256099942544/5224354917")

                field.add("ca-app-pub-3940256099942544/5354046379")
                field.add("ca-app-pub-3940256099942544/2247696110")
                field.add("ca-app-pub-3940256099942544/1044960115")
                field.add("ca-app-pub-3940256099942544/2014213617")
            }

            return field
        }

    /**
     * Computed on every read rather than stored, so it follows any later change to
     * AdLoader.buildType or flavor. It is 3 when isDevBuild() is true and 60 otherwise.
     */
    val adDelaySeconds: Long
        get() = when {
            isDevBuild() -> 3L   // dev / test delay
            else -> 60L   // production delay
        }

    // A missing build type or flavor counts as a dev build
    fun isDevBuild(): Boolean {
        // Besides the null cases, only the pairs debug+appDev, release+appDev and debug+appProd
        // count as dev. Every other named pair, such as release+appProd, counts as production.
        return (AdLoader.buildType == null)
                || (AdLoader.flavor == null)
                || (AdLoader.buildType == "debug" && AdLoader.flavor == "appDev")
                || (AdLoader.buildType == "release" && AdLoader.flavor == "appDev")
                || (AdLoader.buildType == "debug" && AdLoader.flavor == "appProd")
    }


    var adsEnabled: Boolean = true

    private val adIdPattern = "ca-app-pub-\\d{16}/\\d{10}"

    var testModeEnabled: Boolean = true

    var lastAdId: String = ""
    var lastAdType: String = ""
    var lastScreenName: String = ""


    /**
     * This function is used for check internet available or not
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context reports no network instead of failing.
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From Android Q onward, only the active network's capabilities are checked. It counts as
        // connected only if it has cellular, Wi-Fi or Ethernet transport, and any other transport,
        // or no capabilities at all, gives false.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else false
        } else {
            // Older versions use the deprecated NetworkInfo check instead. A null active network
            // gives false through the safe call.
            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork?.isConnected == true
        }
    }

    /**
     * Converts the available width from pixels to density-independent units, because the anchored
     * adaptive size call takes a width in dp. Example: a 1080-pixel container at density 2.75
     * gives 392.7, which is truncated to 392.
     */
    fun getAdaptiveBannerSize(context: Activity, view: ViewGroup): AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = view.width.toFloat()

        // If the container width isn't available yet, fallback to screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * The checks run in order and none returns early. When AdLoader.isDebug is true, the first
     * failing check throws IllegalArgumentException. Otherwise each failing check logs under
     * AdValidation and the later checks still run, so one bad id can produce several log lines.
     */
    fun validateAdId(screenName: String, adType: AdValidationType, adId: String) {
        // This one id is singled out whatever the build type, with a message that names a
        // different test id to use.
        if (adId.contains("ca-app-pub-3940256099942544/3419835294")) {
            if(AdLoader.isDebug) {
                throw IllegalArgumentException("Ad unit doesn't match format. Use this Test Ad id for Open App Ad in Debug Mode: ca-app-pub-3940256099942544/9257395921")
            }else{
                Log.e("AdValidation","Ad unit doesn't match format. Use this Test Ad id for Open App Ad in Debug Mode: ca-app-pub-3940256099942544/9257395921")
            }
        }

        // In dev builds the id must be one of testAdIds; in production builds it must not be.
        if (isDevBuild()) {
            if (!testAdIds.contains(adId)) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("Please set ${adType.name} test ids for $screenName in app dev portion in gradle")
                } else {
                    Log.e(
                        "AdValidation", "Please set ${adType.name} test ids for $screenName in app dev portion in gradle"

                    )
                }
            }
        } else {
            if (testAdIds.contains(adId)) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("Please set ${adType.name} production ids for $screenName in release version in gradle")

                } else {
                    Log.e("AdValidation", "Please set ${adType.name} production ids for $screenName in release version in gradle")
                }
            }
        }

        // Because this comes after the list check, in a dev build an empty id fails the list check
        // first, which throws in debug before this line is reached.
        if (adId.isEmpty()) {
            if (AdLoader.isDebug) {
                throw IllegalArgumentException("${adType.name} id is Empty in $screenName")
            } else {
                Log.e("AdValidation", "${adType.name} id is Empty in $screenName")
            }
        }

        // This uses contains rather than startsWith, so the prefix may appear anywhere in the id,
        // whereas removePrefix below strips it only from the start.
        if (!adId.contains("ca-app-pub-")) {
            if (AdLoader.isDebug) {
                throw IllegalArgumentException("${adType.name} Ad id should start with ca-app-pub- in $screenName")
            } else {
                Log.e("AdValidation", "${adType.name} Ad id should start with ca-app-pub- in $screenName")
            }
        }

        // The required 38 is the prefix (11 characters) plus 16 digits, a slash and 10 digits: 11
        // + 16 + 1 + 10 = 38.
        if (adId.length < 38 || adId.length > 38) {
            if (AdLoader.isDebug) {
                throw IllegalArgumentException("${adType.name} id characters length:${adId.length} while required length is 38 in $screenName")
            } else {
                Log.e("AdValidation", "${adType.name} id characters length:${adId.length} while required length is 38 in $screenName")
            }
        }

        // Only when there is exactly one slash does the split give two parts. With zero slashes or
        // more than one, all the per-part checks below are skipped.
        val afterPublisherFilter = adId.removePrefix("ca-app-pub-")
        val afterForwardSlashFilter = afterPublisherFilter.split("/")

        if (afterForwardSlashFilter.size == 2) {
            val beforeSlash = afterForwardSlashFilter[0]
            // In log mode, each non-digit character logs its own line, because the loop keeps
            // going after a failure.
            for (d in beforeSlash) {
                if (!d.isDigit()) {
                    if (AdLoader.isDebug) {
                        throw IllegalArgumentException("${adType.name} id Invalid Character found before Forward Slash in $screenName")
                    } else {
                        Log.e("AdValidation", "${adType.name} id Invalid Character found before Forward Slash in $screenName")
                    }
                }
            }

            // The part before the slash must be exactly 16 characters; longer and shorter lengths
            // get separate messages.
            if (beforeSlash.length > 16) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("${adType.name} id Digits Before Forward Slash Greater Then 16 while required length is 16 in $screenName")
                } else {
                    Log.e("AdValidation", "${adType.name} id Digits Before Forward Slash Greater Then 16 while required length is 16 in $screenName")
                }
            } else if (beforeSlash.length < 16) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("${adType.name} id Digits Before Forward Slash Less Then 16 while required length is 16 in $screenName")
                } else {
                    Log.e("AdValidation", "${adType.name} id Digits Before Forward Slash Less Then 16 while required length is 16 in $screenName")
                }
            }

            val afterSlash = afterForwardSlashFilter[1]
            for (d in afterSlash) {
                if (!d.isDigit()) {
                    if (AdLoader.isDebug) {
                        throw IllegalArgumentException("${adType.name} id Invalid Character Found After Forward Slash in $screenName")
                    } else {
                        Log.e("AdValidation", "${adType.name} id Invalid Character Found After Forward Slash in $screenName")
                    }
                }
            }

            // The part after the slash must be exactly 10 characters, checked the same way as the
            // part before it.
            if (afterSlash.length > 10) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("${adType.name} id Digits After Forward Slash Greater Then 10 while required length is 10 in $screenName")
                } else {
                    Log.e("AdValidation", "${adType.name} id Digits After Forward Slash Greater Then 10 while required length is 10 in $screenName")
                }
            } else if (afterSlash.length < 10) {
                if (AdLoader.isDebug) {
                    throw IllegalArgumentException("${adType.name} id Digits After Forward Slash Less Then 10 while required length is 10 in $screenName")
                } else {
                    Log.e("AdValidation", "${adType.name} id Digits After Forward Slash Less Then 10 while required length is 10 in $screenName")
                }
            }
        }
    }

    /**
     * Logs at error level under TESTING_ADS. Any exception from the log call is caught and printed
     * rather than passed to the caller.
     */
    fun logTestMessage(message: String) {
        try {
            Log.e("TESTING_ADS", message)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Prints both dates and their difference to standard output, then returns whole seconds,
     * truncated toward zero. Example: 90,500 ms apart gives 90. An end date before the start date
     * gives a negative count.
     */
    fun getElapsedSeconds(startDate: Date, endDate: Date): Long {
        val difference = endDate.time - startDate.time

        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $difference")


        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = difference / daysInMilli
        val elapsedHours = difference % daysInMilli / hoursInMilli
        val elapsedMinutes = difference % hoursInMilli / minutesInMilli
        val elapsedSeconds = difference % minutesInMilli / secondsInMilli

        return difference / secondsInMilli
    }

    /**
     * Seconds from 1 to 120 give a suffix such as "_45_seconds" for 45,000 ms. Anything else,
     * including under one second, a negative value or more than 120 seconds, gives "_2_Minute".
     */
    private fun buildTimeSuffix(elapsedMillis: Long): String {
        val elapsedSeconds = elapsedMillis / 1000
        return if (elapsedSeconds in 1..120) {
            "_${elapsedSeconds}_seconds"
        } else {
            "_2_Minute"
        }
    }

    /**
     * start must be a millisecond timestamp on the same clock as System.currentTimeMillis().
     * Example: with adIdLast4 "1234", status "loaded" and 4,200 ms elapsed, the tag is
     * "ad_1234_loaded_time__4_seconds", with two underscores because the suffix already begins
     * with one.
     */
    fun buildAdLogTag(start: Long, adIdLast4: String, status: String): String {
        val elapsedMillis = System.currentTimeMillis() - start
        val suffix = buildTimeSuffix(elapsedMillis)
        return "ad_${adIdLast4}_${status}_time_${suffix}"
    }
}
