/*
 * Binds an already inflated shimmer_native_ad layout and exposes six shimmer placeholders, a card
 * and a divider. bind resolves eight ids in order and passes the found views to the constructor,
 * otherwise it throws with the first missing id's name. The constructor's argument order, not the
 * local names, decides which view lands in which field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.di.ViewIds;

/**
 * Generated view binding for the shimmer_native_ad layout XML.
 */
public final class ShimmerNativeAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShimmerFrameLayout shimmerIcon;

  public final ShimmerFrameLayout shimmerTitle;

  public final ShimmerFrameLayout shimmerBody;

  /**
   * Receives the view found under ad_media, because bind passes its shimmerMedia local in this
   * parameter's position.
   */
  public final ShimmerFrameLayout shimmerAction;

  /**
   * Receives the view found under ad_advertiser, through the shimmerAction local passed in the
   * sixth position.
   */
  public final ShimmerFrameLayout shimmerMedia;

  public final MaterialCardView cardView;

  public final View dividerView;

  public final ShimmerFrameLayout shimmerFooter;

  private ShimmerNativeAdBinding(ConstraintLayout rootView, ShimmerFrameLayout shimmerIcon,
      ShimmerFrameLayout shimmerTitle, ShimmerFrameLayout shimmerBody,
      ShimmerFrameLayout shimmerAction, ShimmerFrameLayout shimmerMedia,
      MaterialCardView cardView, View dividerView, ShimmerFrameLayout shimmerFooter) {
    this.rootView = rootView;
    this.shimmerIcon = shimmerIcon;
    this.shimmerTitle = shimmerTitle;
    this.shimmerBody = shimmerBody;
    this.shimmerAction = shimmerAction;
    this.shimmerMedia = shimmerMedia;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.shimmerFooter = shimmerFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return, and each found child must
   * match its declared type or the assignment throws ClassCastException.
   */
  @NonNull
  public static ShimmerNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ad_icon;
      ShimmerFrameLayout shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = ViewIds.ad_title;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      ShimmerFrameLayout shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      // ad_media is looked up before ad_advertiser, so when both are missing the exception names
      // ad_media.
      id = ViewIds.ad_media;
      ShimmerFrameLayout shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_advertiser;
      ShimmerFrameLayout shimmerAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAction == null) {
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

      id = ViewIds.shimmer_footer;
      ShimmerFrameLayout shimmerFooter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFooter == null) {
        break missingId;
      }

      // Reached only once all eight views are non-null, so every public field of the result is
      // non-null.
      return new ShimmerNativeAdBinding((ConstraintLayout) rootView, shimmerIcon, shimmerTitle,
          shimmerBody, shimmerMedia, shimmerAction, cardView, dividerView, shimmerFooter);
    }
    // The name comes from the id stored just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
