/*
 * Hosts a settings screen that shows a clock preview, a one-time help image and a button that
 * opens the system live wallpaper picker for DigitalWallpaperService. onCreate inflates the view
 * binding, sizes the preview, creates the preference store, and on first launch shows the help
 * image, writes the isFirstHelp flag and seeds scaleKey. The help image and the button get click
 * listeners that pass this activity to two static helpers, which read the binding and preference
 * fields that onCreate has already set.
 */
package com.callanix.speakingclock.watchapp.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.callanix.speakingclock.watchapp.MyView;
import com.callanix.speakingclock.watchapp.clockWallpaper.DigitalWallpaperService;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;
import com.callanix.speakingclock.watchapp.databinding.DigitalClockSettingBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

public final class DigitalClockSetting extends AppCompatActivity {
    private DigitalClockSettingBinding binding;
    private MyView clockView;

    @NotNull
    public AppPreference appPreference;

    public void onBackPressed() {
        this.finish();
    }

    /**
     * Hides the help image with visibility value 8 (View.GONE) and writes isFirstHelp as true, the
     * same value onCreate stores on first launch.
     */
    private static final void hideHelp(DigitalClockSetting activity, View it) {
        ImageView helpImage = activity.binding != null ? activity.binding.helpImage : null;
        if (helpImage != null) {
            helpImage.setVisibility(8);
        }

        activity.getAppPreference().setBoolean("isFirstHelp", true);
    }

    /**
     * The component extra makes the system picker open on DigitalWallpaperService. A device with
     * no activity for this action throws ActivityNotFoundException, which is logged and shown as a
     * short toast instead of ending the activity.
     */
    private static final void openWallpaperChooser(DigitalClockSetting activity, View it) {

        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, DigitalWallpaperService.class));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Device not support Wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @NotNull
    public final AppPreference getAppPreference() {

        return this.appPreference;

    }

    public final void setAppPreference(@NotNull AppPreference appPreference) {
        this.appPreference = appPreference;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DigitalClockSettingBinding.inflate(getLayoutInflater());

        setContentView(this.binding != null ? this.binding.getRoot() : null);
        this.clockView = this.binding != null ? this.binding.clockView : null;
        if (this.clockView != null) {
            this.clockView.updateDisplaySize(new Date(), true);
        }

        // The preference store is created only after the preview is sized, so no code before this
        // line can use getAppPreference.
        this.setAppPreference(new AppPreferenceImpl(this));
        // A missing key reads as false, so the help shows on the very first launch. The flag is
        // written at once, so later launches skip the help even if the image is never tapped, and
        // scaleKey gets 0.3 only on that first launch.
        if (!this.getAppPreference().getBoolean("isFirstHelp", false)) {
            ImageView helpImage = this.binding != null ? this.binding.helpImage : null;
            if (helpImage != null) {
                helpImage.setVisibility(View.VISIBLE);
            }

            this.getAppPreference().setBoolean("isFirstHelp", true);
            this.getAppPreference().setFloat("scaleKey", 0.3F);
        }

        ImageView helpImageView = this.binding != null ? this.binding.helpImage : null;
        if (helpImageView != null) {
            helpImageView.setOnClickListener(view -> hideHelp(this, view));
        }

        Button wallpaperButton = this.binding != null ? this.binding.wallpaperButton  : null;
        if (wallpaperButton != null) {
            wallpaperButton.setOnClickListener(view -> openWallpaperChooser(this, view));
        }

    }
}
