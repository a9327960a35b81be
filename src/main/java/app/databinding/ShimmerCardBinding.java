/*
 * Binds an already inflated shimmer_card layout and exposes five shimmer placeholders plus a card
 * and a divider. There are no inflate methods; bind resolves seven ids in order and builds the
 * binding only when all are present, otherwise it throws with the first missing id's name.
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
 * Generated view binding for the shimmer_card layout XML.
 */
public final class ShimmerCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShimmerFrameLayout shimmerTop;

  /**
   * Looked up under ad_icon.
   */
  public final ShimmerFrameLayout shimmerMiddle;

  /**
   * Looked up under ad_title.
   */
  public final ShimmerFrameLayout shimmerBottom;

  /**
   * Looked up under ad_body, the id ShimmerAdBinding stores as shimmerBody.
   */
  public final ShimmerFrameLayout shimmerImage;

  public final MaterialCardView cardView;

  /**
   * Typed as a plain View, so any view type under divider_view is accepted.
   */
  public final View dividerView;

  public final ShimmerFrameLayout shimmerFooter;

  private ShimmerCardBinding(ConstraintLayout rootView, ShimmerFrameLayout shimmerTop,
      ShimmerFrameLayout shimmerMiddle, ShimmerFrameLayout shimmerBottom,
      ShimmerFrameLayout shimmerImage, MaterialCardView cardView, View dividerView,
      ShimmerFrameLayout shimmerFooter) {
    this.rootView = rootView;
    this.shimmerTop = shimmerTop;
    this.shimmerMiddle = shimmerMiddle;
    this.shimmerBottom = shimmerBottom;
    this.shimmerImage = shimmerImage;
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
   * A root that is not a ConstraintLayout gets through the lookups but fails the cast in the
   * return with ClassCastException.
   */
  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is shimmer_top, ad_icon, ad_title, ad_body, card_view, divider_view,
    // shimmer_footer, and the first null ends the block; for example, a missing card_view means
    // the four shimmer lookups before it succeeded and the exception names card_view.
    missingId: {
      id = ViewIds.shimmer_top;
      ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      id = ViewIds.ad_icon;
      ShimmerFrameLayout shimmerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMiddle == null) {
        break missingId;
      }

      id = ViewIds.ad_title;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      ShimmerFrameLayout shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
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

      return new ShimmerCardBinding((ConstraintLayout) rootView, shimmerTop, shimmerMiddle,
          shimmerBottom, shimmerImage, cardView, dividerView, shimmerFooter);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
