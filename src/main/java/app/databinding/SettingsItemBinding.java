/*
 * Binds the settings layout, whose ConstraintLayout root contains images, a seek bar, nested
 * layouts and rows, text views, four switches and an included placeholder view. inflate produces
 * the tree, and bind resolves all twenty children by ID in a fixed order. The binding is
 * constructed only when every lookup succeeds. A null at any step ends the labeled block, and the
 * method throws an exception naming that step's ID. The included view is wrapped by
 * ShimmerNativeAdBinding.bind partway through, so the result holds both direct views and a nested
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.di.ViewIds;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayoutCompat optionsList;

  @NonNull
  public final RelativeLayout optionsRow;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final FrameLayout detailsFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout footerRow;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * A nested binding object, not a view. It is built from the view found under
   * ViewIds.includedLayout, and code reaches that subtree through it.
   */
  @NonNull
  public final ShimmerNativeAdBinding includedBinding;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SwitchCompat fourthSwitch;

  /**
   * The constructor is private, so bind is the only way to create an instance. Each argument is
   * stored once in a final field.
   */
  private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView thirdImage, @NonNull AppCompatSeekBar seekBar,
      @NonNull LinearLayoutCompat optionsList, @NonNull RelativeLayout optionsRow,
      @NonNull SwitchCompat firstSwitch, @NonNull ConstraintLayout detailsLayout,
      @NonNull FrameLayout detailsFrame, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RelativeLayout footerRow, @NonNull SwitchCompat secondSwitch,
      @NonNull ShimmerNativeAdBinding includedBinding, @NonNull SwitchCompat thirdSwitch,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView actionText,
      @NonNull ConstraintLayout bottomLayout, @NonNull SwitchCompat fourthSwitch) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.thirdImage = thirdImage;
    this.seekBar = seekBar;
    this.optionsList = optionsList;
    this.optionsRow = optionsRow;
    this.firstSwitch = firstSwitch;
    this.detailsLayout = detailsLayout;
    this.detailsFrame = detailsFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerRow = footerRow;
    this.secondSwitch = secondSwitch;
    this.includedBinding = includedBinding;
    this.thirdSwitch = thirdSwitch;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
    this.fourthSwitch = fourthSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is handed to bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.settingsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {

    int id;
    // id is updated before each search, so after a break it names the view that was missing. For
    // example, if everything up to secondSwitch is found but includedLayout is absent, the message
    // reports ViewIds.includedLayout and the remaining five views are not searched.
    missingId: {
      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.optionsList;
      LinearLayoutCompat optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.optionsRow;
      RelativeLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = ViewIds.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The detailsFrame field is looked up with ViewIds.frameLayout, the same constant
      // OptionsBinding uses. The search stays inside this root, so the shared ID matches only
      // views in this tree.
      id = ViewIds.frameLayout;
      FrameLayout detailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailsFrame == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerRow;
      RelativeLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = ViewIds.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.includedLayout;
      // Only the included view's presence is checked here. Its contents are handled by
      // ShimmerNativeAdBinding.bind, and any exception from that call propagates without reaching
      // the missing-ID message.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      ShimmerNativeAdBinding includedBinding = ShimmerNativeAdBinding.bind(includedView);

      id = ViewIds.thirdSwitch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthSwitch;
      SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      // Arguments must match the constructor order exactly. The four SwitchCompat, four
      // ConstraintLayout and three ImageView parameters could be swapped without any type error.
      return new SettingsItemBinding((ConstraintLayout) rootView, firstImage, secondImage,
          contentLayout, thirdImage, seekBar, optionsList, optionsRow, firstSwitch, detailsLayout,
          detailsFrame, titleText, subtitleText, footerRow, secondSwitch, includedBinding,
          thirdSwitch, actionLayout, actionText, bottomLayout, fourthSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
