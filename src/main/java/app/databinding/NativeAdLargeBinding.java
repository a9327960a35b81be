/*
 * Binds the native_ad_large layout, whose root is a NativeAdView, and exposes nine child views,
 * among them a MediaView, a Guideline and a MaterialCardView. inflate and inflateAndAttach inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind checks the nine ids
 * in a fixed order and either builds the binding or throws naming the first id it could not find.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the native_ad_large layout XML.
 */
public final class NativeAdLargeBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so the cast in bind fails with ClassCastException if the layout root is
   * any other view type.
   */
  private final NativeAdView rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final MaterialButton actionButton;

  public final TextView bodyView;

  /**
   * Found under ad_media; NativeAdSmallBinding has no media view.
   */
  public final MediaView mediaView;

  public final TextView advertiserView;

  /**
   * A Guideline is a View, so findChildViewById finds it like any other child, and it must exist
   * in the layout for bind to succeed.
   */
  public final Guideline guideline;

  public final MaterialCardView cardView;

  public final View dividerView;

  private NativeAdLargeBinding(NativeAdView rootView, ImageView iconView, TextView titleView,
      MaterialButton actionButton, TextView bodyView, MediaView mediaView,
      TextView advertiserView, Guideline guideline, MaterialCardView cardView, View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.bodyView = bodyView;
    this.mediaView = mediaView;
    this.advertiserView = advertiserView;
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
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static NativeAdLargeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build the root's
    // layout params while still returning the root itself, which bind needs.
    View root = inflater.inflate(DrawableIds.native_ad_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence and each null check breaks out, so the constructor runs only
    // when all nine views were found; for example, a layout without ad_media stops at the fifth
    // lookup with id equal to ViewIds.ad_media.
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

      id = ViewIds.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ViewIds.ad_advertiser;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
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

      return new NativeAdLargeBinding((NativeAdView) rootView, iconView, titleView, actionButton,
          bodyView, mediaView, advertiserView, guideline, cardView, dividerView);
    }
    // getResourceName turns the stored id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
