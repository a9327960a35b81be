/*
 * Binds the options layout, a ConstraintLayout root holding images, nested layouts, text views,
 * two switches and an included placeholder view. inflate passes the inflated root to bind, which
 * resolves sixteen children by ID in a fixed order. A null from any lookup jumps out of the
 * labeled block, and the method then throws with that ID's resource name. The included view is
 * wrapped partway through the sequence by calling ShimmerNativeAdBinding.bind. The finished object
 * holds only final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.di.ViewIds;

public final class OptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * Holds a binding object rather than a view. It is built from the view found under
   * ViewIds.includedLayout, so code reaches that subtree through this object.
   */
  @NonNull
  public final ShimmerNativeAdBinding includedBinding;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * set exactly once here.
   */
  private OptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView firstText,
      @NonNull SwitchCompat firstSwitch, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull SwitchCompat secondSwitch, @NonNull ShimmerNativeAdBinding includedBinding,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull ConstraintLayout fifthLayout, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.firstSwitch = firstSwitch;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondSwitch = secondSwitch;
    this.includedBinding = includedBinding;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in field order and stop at the first miss. For example, if the first five
    // succeed and frameLayout is absent, id equals ViewIds.frameLayout, the message names it, and
    // no later view is searched.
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

      // Field names do not follow ID names here: thirdImage comes from ViewIds.optionsImage, and
      // further down fourthText comes from ViewIds.actionText. A layout change must therefore be
      // matched by ID, not by field name.
      id = ViewIds.optionsImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.optionsFirstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.optionsSecondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.includedLayout;
      // The included view is fetched as a plain View because only its presence is checked at this
      // point. Any exception thrown by ShimmerNativeAdBinding.bind propagates directly, and the
      // missing-ID message below is not produced for it.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      ShimmerNativeAdBinding includedBinding = ShimmerNativeAdBinding.bind(includedView);

      id = ViewIds.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ViewIds.fifthLayout;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Type checking will not catch a
      // swap among same-typed parameters, such as the three TextViews or the two SwitchCompats.
      return new OptionsBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage,
          firstLayout, secondLayout, frameLayout, firstText, firstSwitch, secondText, thirdText,
          secondSwitch, includedBinding, thirdLayout, fourthLayout, fifthLayout, fourthText);
    }
    // getResourceName converts the numeric ID into its package:type/name form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
