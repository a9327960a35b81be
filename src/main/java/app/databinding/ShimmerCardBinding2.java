/*
 * Binds an already inflated skeleton card made of several ShimmerFrameLayout placeholders, a
 * MaterialCardView and a separator view under a ConstraintLayout root. Only bind is offered, so
 * the caller supplies a view tree built elsewhere. bind resolves seven ids in order and constructs
 * the binding once all are present. The binding starts and stops no shimmer animation; it only
 * hands out the views through its public final fields and getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.R;

/**
 * A view binding for the generated ShimmerCard binding class.
 */
public final class ShimmerCardBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bodyView;

  @NonNull
  public final ShimmerFrameLayout headerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout3;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout4;

  private ShimmerCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout bodyView, @NonNull ShimmerFrameLayout headerView,
      @NonNull ShimmerFrameLayout shimmerLayout2, @NonNull ShimmerFrameLayout shimmerLayout3,
      @NonNull MaterialCardView cardView, @NonNull View separatorView,
      @NonNull ShimmerFrameLayout shimmerLayout4) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.headerView = headerView;
    this.shimmerLayout2 = shimmerLayout2;
    this.shimmerLayout3 = shimmerLayout3;
    this.cardView = cardView;
    this.separatorView = separatorView;
    this.shimmerLayout4 = shimmerLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here, it takes a view already inflated by someone else, and that view must be
   * a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ShimmerCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id behind. If only
    // cardView is absent, four shimmer layouts are found, the fifth lookup breaks, separatorView
    // and shimmerLayout4 are never searched, and the exception names cardView.
    missingId: {
      id = R.id.bodyView;
      ShimmerFrameLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ShimmerFrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout2;
      ShimmerFrameLayout shimmerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout2 == null) {
        break missingId;
      }

      id = R.id.shimmerLayout3;
      ShimmerFrameLayout shimmerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout3 == null) {
        break missingId;
      }

      // As with each typed lookup here, a view under this id that is not a MaterialCardView fails
      // with ClassCastException at the assignment rather than counting as missing.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout4;
      ShimmerFrameLayout shimmerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share the ShimmerFrameLayout type, so a
      // swap would compile but misplace views.
      return new ShimmerCardBinding2((ConstraintLayout) rootView, bodyView, headerView,
          shimmerLayout2, shimmerLayout3, cardView, separatorView, shimmerLayout4);
    }
    // The int id becomes a package:id/entry name so the NullPointerException identifies the
    // missing placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
