/*
 * Hosts a two-tab screen for adding alarms and listing reminder alerts, and puts leaving it behind
 * an optional interstitial ad. onCreate inflates the tab layout, creates the loading dialog,
 * starts an ad load and connects a ViewPager to the tab strip through the nested adapter. The load
 * callback either fills interstitialAd or sets adLoadFailed. showInterstitialIfPossible reads both
 * when the back key or the top logo is pressed. It may show a short loading dialog and then the
 * ad, and finally runs the finish action.
 */
package com.callanix.speakingclock.watchapp.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.dialog.AdsLoadingDialog
import app.ads.AdManager
import app.databinding.AppBarTabsBinding
import app.di.StringIds
import ads.settings.AdConfig
import theme.ThemeHelper
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.AddAlarmFragment
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.ReminderAlertFragment
import com.callanix.speakingclock.watchapp.ui.fragments.setImmersiveMode
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.example.adssdk.open_app_ad.ScreenTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReminderActivity : BaseActivity() {
    /**
     * Holds the layout inflated in onCreate until onDestroy clears it, so every access goes
     * through ?. and is skipped after destruction.
     */
    private var binding: AppBarTabsBinding? = null

    /**
     * Requests an ad only when onboarding ads are enabled, MyApplication.isInApp is false and a
     * network is available; otherwise interstitialAd stays null. The result arrives
     * asynchronously, so a click soon after onCreate can still see a null ad.
     */
    private fun loadInterstitialAd() {
        if (AdConfig.isOnboardingAdEnabled() && !MyApplication.isInApp && AdManager
                .isNetworkAvailable(this)
        ) {
            val adRequest = AdRequest.Builder().build()
            val context = applicationContext ?: return
            InterstitialAd.load(
                context,
                getString(StringIds.interstitialAdUnitId),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        firebaseAnalytics("speaking_clock_interstitial_load", "onAdFailedToLoad")
                        // Once a load fails, adLoadFailed makes showInterstitialIfPossible skip
                        // the whole ad path on later clicks; nothing in this class sets it back to
                        // false.
                        interstitialAd = null
                        adLoadFailed = true
                    }

                    override fun onAdLoaded(interAd: InterstitialAd) {
                        super.onAdLoaded(interAd)
                        firebaseAnalytics("speaking_clock_interstitial_load", "onAdLoaded")
                        // The field is written only here and in onAdFailedToLoad.
                        interstitialAd = interAd
                    }
                },
            )
        }
    }

    /**
     * With no ad ready it only records the screen with ScreenTracker and returns; otherwise it
     * attaches callbacks that log each stage to Firebase, then shows the ad over this activity.
     */
    private fun showInterstitialAd() {
        if (interstitialAd == null) {
            ScreenTracker().setScreenWithEvent(tag)
            return
        }
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                super.onAdClicked()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdClicked")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                super.onAdDismissedFullScreenContent()
                // The ad counter is reset to 0 on dismissal only when AdConfig.isAdShowing()
                // returns false.
                if (!AdConfig.isAdShowing()) {
                    AdConfig.setAdCounter(0)
                }
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdDismissed")
                ScreenTracker().setScreenWithEvent(tag)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError)
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdFailedToShow")
                ScreenTracker().setScreenWithEvent(tag)
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdImpression")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent()
                firebaseAnalytics("speaking_clock_interstitial_show", "onAdShow")
            }
        })
        // The screen is recorded without an event while the ad covers it; the dismiss and failure
        // callbacks record it with an event afterwards.
        ScreenTracker().setScreenWithoutEvent(tag)
        interstitialAd?.show(this)
    }

    /**
     * Runs action, with an ad first if allowed. When onboarding ads are enabled, the user is not
     * in-app and no load has failed, AdConfig.handleAdCounter gets two lambdas: one that may show
     * an ad and one that only runs action. Which one runs is up to its counter. Otherwise the
     * screen is recorded and action runs at once.
     */
    private fun showInterstitialIfPossible(action: () -> Unit) {
        if (AdConfig.isOnboardingAdEnabled() && !MyApplication.isInApp && !adLoadFailed) {
            AdConfig.handleAdCounter(
                {
                    if (interstitialAd == null) {
                        // With no ad yet but a network, the coroutine waits 3000 ms behind the
                        // loading dialog so the pending load can finish; if it still has not,
                        // showInterstitialAd takes its null branch and action still runs. Without
                        // a network, action runs immediately.
                        if (AdManager.isNetworkAvailable(this)) {
                            lifecycleScope.launch {
                                // Show the loading dialog
                                loadingDialog?.show()
                                // Wait for 3 seconds
                                delay(3000)
                                // Dismiss the dialog before showing the ad
                                if (loadingDialog?.isShowing == true) {
                                    loadingDialog?.dismiss()
                                }
                                // Show the ad and perform the action
                                showInterstitialAd()
                                // action runs as soon as showInterstitialAd returns, which is
                                // right after show() is requested, not after the ad is dismissed.
                                action() // Execute the action after the ad is shown
                            }
                        } else {
                            action()
                        }
                    } else {
                        // An ad that is already loaded gets a shorter wait, so the two branches
                        // delay 3 s and 2 s before action.
                        lifecycleScope.launch {
                            // Show the loading dialog
                            loadingDialog?.show()
                            // Wait for 2 seconds
                            delay(2000)
                            // Dismiss the dialog before showing the ad
                            if (loadingDialog?.isShowing == true) {
                                loadingDialog?.dismiss()
                            }
                            // Show the ad and perform the action
                            showInterstitialAd()
                            action() // Execute the action after the ad is shown
                        }
                    }
                },
                {
                    action()
                },
            )
        } else {
            ScreenTracker().setScreenWithEvent(tag)
            action()
        }
    }

    /**
     * Screen name passed to every ScreenTracker call in this class.
     */
    val tag = "ReminderActivity"
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created in onCreate before any click can reach showInterstitialIfPossible; shown and
     * dismissed by its coroutines, and dismissed again in onDestroy.
     */
    private var loadingDialog: AdsLoadingDialog? = null

    // Add a flag to track ad load failure
    var adLoadFailed = false

    /**
     * Pairs each added fragment with a tab title in two parallel lists that share indices. The
     * non-null assertion throws if a null manager is passed, and the behavior flag keeps only the
     * selected page in the resumed state.
     */
    class ViewPagerAdapter(
        manager: FragmentManager?,
    ) : FragmentPagerAdapter(manager!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        override fun getCount(): Int {
            // Logs the fragment count each time the pager asks for it; with two tabs the event
            // name ends in 2.
            firebaseAnalytics("getItem" + fragments.size, "ViewPagerAdapter_ItemSize")
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            firebaseAnalytics(
                "ReminderActivity_getItem$position", // Use string literal
                "ViewPagerAdapterPosition",
            )
            // The position comes from the pager, in 0 until getCount(); no bounds check is made
            // here.
            return fragments[position]
        }

        /**
         * The fragment and the title are appended together, so getPageTitle(i) labels getItem(i).
         */
        fun addFragment(
            fragment: Fragment,
            title: String,
        ) {
            fragments.add(fragment)
            firebaseAnalytics(
                "ReminderActivity_$title", // Use string literal directly for Firebase event
                "Fragment_title",
            )
            titles.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, appPreferences)
        firebaseAnalytics("ReminderActivity_Open", "Open")

        // binding is assigned inside apply before setContentView, so later code reaches the views
        // through the field.
        val baseBinding = AppBarTabsBinding.inflate(layoutInflater)
        setContentView(baseBinding.apply { binding = this }.root)

        loadingDialog = AdsLoadingDialog(this)
        // The load starts here so an ad may be ready by the time the user leaves.
        loadInterstitialAd()

        binding?.run {
            binding?.menuImage?.let {
                Glide.with(this@ReminderActivity).load(themeColorRes).into(it)
            }
            this.viewPager.let { v ->

                setupViewPager(v)

                this@ReminderActivity.setImmersiveMode()
                // The adapter is set just above, before setupWithViewPager, so the tab strip can
                // read its page titles.
                this.tabs.setupWithViewPager(v)

                // The top logo works as a back button and goes through the same ad path as
                // onBackPressed.
                binding?.logoImage?.clickListener {
                    firebaseAnalytics("ReminderActivity_backBtnTop", "Clicked")
                    showInterstitialIfPossible {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Tab 0 is AddAlarmFragment and tab 1 is ReminderAlertFragment, with titles taken from string
     * resources.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(AddAlarmFragment(), getString(StringIds.addAlarmTabTitle))
        adapter.addFragment(ReminderAlertFragment(), getString(StringIds.reminderTabTitle))
        viewPager.adapter = adapter
    }

    /**
     * Switches to the first tab and logs the resulting index: 0 while bound, or the text null
     * after onDestroy.
     */
    fun resetViewPager() {
        binding?.viewPager?.setCurrentItem(0)
        firebaseAnalytics(binding?.viewPager?.currentItem.toString(), "viewpager?.currentItem")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss the dialog if it's showing
        try {
            // Dismiss loading dialog if showing
            if ((loadingDialog != null && loadingDialog!!.isShowing)) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        firebaseAnalytics("ReminderActivity_onDestroy", "onDestroy")
        // Clearing binding last makes later ?. accesses, such as a late resetViewPager call, skip
        // their view work.
        binding = null
    }

    /**
     * Back does not finish directly; finish runs as the action of showInterstitialIfPossible,
     * after any ad.
     */
    override fun onBackPressed() {
        firebaseAnalytics("ReminderActivity_onBackPressed", "onBackPressed")
        showInterstitialIfPossible {
            finish()
        }
    }
}
