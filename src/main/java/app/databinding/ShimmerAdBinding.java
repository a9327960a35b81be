/*
 * Binds an already inflated shimmer_ad layout and exposes five ShimmerFrameLayout placeholders;
 * there is no inflate method, so callers hand the root view to bind. bind looks the five ids up in
 * order and either builds the binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di.ViewIds;

/**
 * Generated view binding for the shimmer_ad layout XML.
 */
public final class ShimmerAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShimmerFrameLayout shimmerIcon;

  public final ShimmerFrameLayout shimmerTitle;

  public final ShimmerFrameLayout shimmerBody;

  public final ShimmerFrameLayout shimmerAction;

  /**
   * Filled from the view with id ad_advertiser, not ad_media.
   */
  public final ShimmerFrameLayout shimmerMedia;

  private ShimmerAdBinding(ConstraintLayout rootView, ShimmerFrameLayout shimmerIcon,
      ShimmerFrameLayout shimmerTitle, ShimmerFrameLayout shimmerBody,
      ShimmerFrameLayout shimmerAction, ShimmerFrameLayout shimmerMedia) {
    this.rootView = rootView;
    this.shimmerIcon = shimmerIcon;
    this.shimmerTitle = shimmerTitle;
    this.shimmerBody = shimmerBody;
    this.shimmerAction = shimmerAction;
    this.shimmerMedia = shimmerMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout and every found child a ShimmerFrameLayout; a child of
   * another type under one of these ids fails the generic assignment with ClassCastException.
   */
  @NonNull
  public static ShimmerAdBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the message pointing at the failing
    // view.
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

      id = ViewIds.ad_action;
      ShimmerFrameLayout shimmerAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAction == null) {
        break missingId;
      }

      id = ViewIds.ad_advertiser;
      ShimmerFrameLayout shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }

      return new ShimmerAdBinding((ConstraintLayout) rootView, shimmerIcon, shimmerTitle,
          shimmerBody, shimmerAction, shimmerMedia);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
