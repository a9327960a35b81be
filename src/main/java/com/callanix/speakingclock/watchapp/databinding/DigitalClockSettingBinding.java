package com.callanix.speakingclock.watchapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.speakingclock.watchapp.MyView;
import com.callanix.speakingclock.watchapp.R;

/**
 * Typed handles to R.layout.digital_clock_setting: the help overlay, the clock preview and the
 * wallpaper button.
 */
public final class DigitalClockSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final MyView clockView;

  @NonNull
  public final Button wallpaperButton;

  private DigitalClockSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView helpImage,
      @NonNull MyView clockView, @NonNull Button wallpaperButton) {
    this.rootView = rootView;
    this.helpImage = helpImage;
    this.clockView = clockView;
    this.wallpaperButton = wallpaperButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digital_clock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalClockSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.clockView;
      MyView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.wallpaperButton;
      Button wallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperButton == null) {
        break missingId;
      }

      return new DigitalClockSettingBinding((FrameLayout) rootView, helpImage, clockView,
          wallpaperButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
