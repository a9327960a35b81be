/*
 * Binds the native_ad_small layout under a NativeAdView root and exposes eight child views; unlike
 * the large variant it has no MediaView. The inflate paths inflate the layout, optionally attach
 * it, then call bind, which resolves the eight ids in order and throws naming the first absent
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the native_ad_small layout XML.
 */
public final class NativeAdSmallBinding implements ViewBinding {
  private final NativeAdView rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final MaterialButton actionButton;

  public final TextView bodyView;

  /**
   * Holds the view found under ad_advertiser, the id NativeAdLargeBinding stores as
   * advertiserView.
   */
  public final TextView footerView;

  public final Guideline guideline;

  public final MaterialCardView cardView;

  public final View dividerView;

  private NativeAdSmallBinding(NativeAdView rootView, ImageView iconView, TextView titleView,
      MaterialButton actionButton, TextView bodyView, TextView footerView, Guideline guideline,
      MaterialCardView cardView, View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAndAttach with a null parent and no attach, so the root is returned detached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; attachment, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(DrawableIds.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return, and id
    // keeps the value assigned just before the failing lookup.
    missingId: {
      id = ViewIds.ad_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.ad_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.ad_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      // A layout missing ad_advertiser stops here, after four successful lookups, and the
      // exception names ad_advertiser.
      id = ViewIds.ad_advertiser;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all eight views are non-null, so every public field of the result is
      // non-null.
      return new NativeAdSmallBinding((NativeAdView) rootView, iconView, titleView, actionButton,
          bodyView, footerView, guideline, cardView, dividerView);
    }
    // The thrown NullPointerException carries the id's resource name; for example, a missing
    // card_view gives a message ending in the full name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
