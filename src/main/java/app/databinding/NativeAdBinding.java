/*
 * Inflates or wraps a native ad layout whose root is a NativeAdView, and resolves seven required
 * child views, including a Guideline and a divider, into public final fields. Both inflate
 * overloads pass the root to bind, which looks each id up in order and throws with the resource
 * name of the first missing view. Unlike the ConstraintLayout-rooted bindings, the root must be a
 * NativeAdView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import app.di.ViewIds;

public final class NativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot hands callers the ad view itself with no further cast.
   */
  private final NativeAdView rootView;

  public final ImageFilterView iconView;

  public final TextView headlineText;

  public final MaterialButton callToAction;

  public final TextView bodyText;

  public final TextView advertiserText;

  public final Guideline guideline;

  public final View mediaDivider;

  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull ImageFilterView iconView,
      @NonNull TextView headlineText, @NonNull MaterialButton callToAction,
      @NonNull TextView bodyText, @NonNull TextView advertiserText, @NonNull Guideline guideline,
      @NonNull View mediaDivider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.headlineText = headlineText;
    this.callToAction = callToAction;
    this.bodyText = bodyText;
    this.advertiserText = advertiserText;
    this.guideline = guideline;
    this.mediaDivider = mediaDivider;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned ad view has no parent layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; when attachToParent is true it
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.nativeAd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.adIcon;
      // Each lookup searches the root's subtree and is cast on assignment, so a wrong view class
      // under this id throws ClassCastException rather than breaking out.
      ImageFilterView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.adHeadline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = ViewIds.adCallToAction;
      MaterialButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = ViewIds.adBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.adAdvertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = ViewIds.adGuideline;
      // A Guideline is a view in the layout, so it is found by id like any other child and a
      // missing one fails the same way.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.adMediaDivider;
      View mediaDivider = ViewBindings.findChildViewById(rootView, id);
      if (mediaDivider == null) {
        break missingId;
      }

      // The root must be a NativeAdView here; a layout whose root is a ConstraintLayout fails this
      // cast after all children were found.
      return new NativeAdBinding((NativeAdView) rootView, iconView, headlineText, callToAction,
          bodyText, advertiserText, guideline, mediaDivider);
    }
    // id still holds the failed lookup, so the message names that one view and no later id is
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
