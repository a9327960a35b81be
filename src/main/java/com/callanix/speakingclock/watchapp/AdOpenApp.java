package com.callanix.speakingclock.watchapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.callanix.speakingclock.watchapp.ui.activities.LockScreenActivity;
import com.callanix.speakingclock.watchapp.ui.activities.SplashActivity;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.text.StringsKt;

import java.util.Date;

/**
 * Shows an app-open ad each time the whole app returns to the foreground, skipping the splash and
 * lock screens. It tracks the front activity through the lifecycle callbacks registered in the
 * constructor.
 */
public final class AdOpenApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so the flag is shared by every instance. It is set once the ad is on screen and
     * cleared on dismissal, which blocks a second show on top.
     */
    private static boolean isShowingAd = false;
    public static final Companion Companion = new Companion();

    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private Activity splashActivity;
    private Activity lockScreenActivity;

    private final MyApplication myApplication;
    private long loadTime = 0;
    private String adUnitId;

    public AdOpenApp(MyApplication myApplication, String openAppAdId) {
        this.myApplication = myApplication;
        this.adUnitId = openAppAdId;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Process-wide ON_START fires when the app as a whole comes to the foreground, not on each
     * activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Destroying any activity clears the reference, so no ad can show until the next start or
        // resume sets it again.
        currentActivity = null;
    }

    private AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    private boolean isAdAvailable() {
        // Before any load, loadTime is 0, so the age check fails and no ad counts as available.
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    private void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A used ad cannot be shown again, so it is dropped and a fresh one is
                            // requested for the next foreground.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                             isShowingAd=true;
                        }
                    };

            splashActivity=new SplashActivity();
           lockScreenActivity=new LockScreenActivity();

            String currentActivity=String.valueOf(this.currentActivity != null ? this.currentActivity.getClass():null);
           String  splashActivityString= String.valueOf(splashActivity != null ? splashActivity.getClass():null);
           String lockScreenActivity= String.valueOf(this.lockScreenActivity != null ? this.lockScreenActivity.getClass():null);

            Log.d("NoOpenAd", " cr  "+currentActivity);
            Log.d("NoOpenAd", "  sp  "+splashActivityString);
            Log.d("NoOpenAd", " lc   "+lockScreenActivity);


            // Class names are compared as strings, ignoring case; a match means the splash or lock
            // screen is in front and the ad is kept unshown.
            if (StringsKt.equals(currentActivity,splashActivityString,true) || StringsKt.equals(currentActivity,lockScreenActivity,true)){
                Log.d("NoOpenAd", "    N/A");
            }else {
                // With no activity to host it, nothing is shown and the loaded ad stays for a
                // later start.
                if (this.currentActivity == null) {
                    return;
                }
                appOpenAd.show(this.currentActivity);

                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

                Log.d("NoOpenAd", " cr   "+currentActivity);

            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Requests a new ad so a later start has one to show.
            loadAd();
        }
    }

    /**
     * 4 hours means an age limit of 4 × 3,600,000 = 14,400,000 ms.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long millisecondsPerHour = 3600000;
        return dateDifference < (millisecondsPerHour * numHours);
    }

    public final void loadAd() {



        // A new load is skipped only when an unexpired ad is held and the "inApp" flag is set.
        if (isAdAvailable()) {
            AppPreferenceImpl preferenceHelper;
            preferenceHelper= new AppPreferenceImpl(myApplication.getApplicationContext());
            if(preferenceHelper.getBoolean("inApp", false)){
                return;
            }
        }


        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        // This timestamp is what the 4-hour check measures against.
                        loadTime = (new Date()).getTime();
                        super.onAdLoaded(ad);


                    }
                };
        AdRequest request = createAdRequest();
        try {
            AppOpenAd.load(
                    this.myApplication, this.adUnitId, request,
                    this.loadCallback);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
