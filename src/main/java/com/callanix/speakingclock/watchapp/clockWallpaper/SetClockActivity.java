/*
 * Shows the clock styles in a two-column grid. When one is picked, its position is saved as the
 * index for the clock background, the hour, minute and second hands, and the wallpaper, then
 * SetWallPaperShowActivity opens. onCreate creates the preference store first, so selections can
 * be saved through getAppPreference. Below the grid, users without ad-free status get a native ad
 * loaded into the ad container, and ad-free users get the container and its label removed.
 */
package com.callanix.speakingclock.watchapp.clockWallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanix.speakingclock.watchapp.ActionHandler;
import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import com.callanix.speakingclock.watchapp.activities.SetWallPaperShowActivity;
import com.callanix.speakingclock.watchapp.data.local.preference.AppPreference;
import com.callanix.speakingclock.watchapp.data.local.preference.AppPreferenceImpl;
import com.callanix.speakingclock.watchapp.databinding.SetClockBinding;
import com.callanix.speakingclock.watchapp.weather.data.LanguageRepository;

import kotlin.UninitializedPropertyAccessException;

public final class SetClockActivity extends BaseActivity implements ActionHandler {
    private SetClockBinding binding;
    public AppPreference appPreference;

    @Override // com.callanix.speakingclock.watchapp.ActionHandler
    public void onWallpaperSelected(int position, String string, long id) {
        getAppPreference().putInt("setClockBgIndex", position);
        getAppPreference().putInt("setHourNeedleIndex", position);
        getAppPreference().putInt("setMinNeedleIndex", position);
        getAppPreference().putInt("setSecNeedleIndex", position);
        getAppPreference().putInt("setWallpaperIndex", position);
        startActivity(new Intent(this, SetWallPaperShowActivity.class));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * preference object.
     */
    public final AppPreference getAppPreference() {
        AppPreference appPreference = this.appPreference;
        if (appPreference != null) {
            return appPreference;
        }
        throw new UninitializedPropertyAccessException("lateinit property appPreference has not been initialized");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appPreference = new AppPreferenceImpl(this);
        SetClockBinding inflated = SetClockBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        TextView textView = null;
        // An OutOfMemoryError while setting the content view is printed and ignored; the binding
        // field is still set, and each later use checks it for null.
        try {
            setContentView(inflated != null ? inflated.getRoot() : null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Passing this activity, which implements ActionHandler, lets the adapter deliver taps to
        // onWallpaperSelected.
        ClockStyleAdapter clockStyleAdapter = new ClockStyleAdapter(this, LanguageRepository.INSTANCE.getClockStyles(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        SetClockBinding setClockBinding = this.binding;
        RecyclerView recyclerView = setClockBinding != null ? setClockBinding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        SetClockBinding setClockBinding2 = this.binding;
        RecyclerView recyclerView2 = setClockBinding2 != null ? setClockBinding2.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(clockStyleAdapter);
        }
        // The ad is requested only when the label view exists. Both branches return, so the hiding
        // code below runs only for ad-free users.
        if (!isAdFree()) {
            String string = getResources().getString(R.string.Native_SetWallpaper);
            SetClockBinding setClockBinding3 = this.binding;
            FrameLayout frameLayout2 = setClockBinding3 != null ? setClockBinding3.adContainer : null;
            if (setClockBinding3 != null) {
                textView = setClockBinding3.adLabel;
            }
            if (textView != null) {
                showNativeAd(this, string, frameLayout2, textView, R.layout.ad_unified_inner);
                return;
            }
            return;
        }
        SetClockBinding setClockBinding4 = this.binding;
        FrameLayout frameLayout3 = setClockBinding4 != null ? setClockBinding4.adContainer : null;
        if (frameLayout3 != null) {
            // View.GONE (8), so the empty slot takes no layout space.
            frameLayout3.setVisibility(8);
        }
        SetClockBinding setClockBinding5 = this.binding;
        if (setClockBinding5 != null) {
            textView = setClockBinding5.adLabel;
        }
        if (textView != null) {
            textView.setVisibility(8);
        }
    }
}
