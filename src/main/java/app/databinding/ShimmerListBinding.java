/*
 * Binds an already inflated list skeleton: five ShimmerFrameLayout placeholders under a
 * ConstraintLayout root. With no inflate method, callers pass a finished view tree to bind. bind
 * resolves the five ids in order and builds the binding only when each is found. No shimmer
 * animation is started or stopped here; callers control the placeholders through the public
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * A view binding for the generated ShimmerList binding class.
 */
public final class ShimmerListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bodyView;

  @NonNull
  public final ShimmerFrameLayout headerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout1;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout3;

  private ShimmerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout bodyView, @NonNull ShimmerFrameLayout headerView,
      @NonNull ShimmerFrameLayout shimmerLayout1, @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull ShimmerFrameLayout shimmerLayout3) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.headerView = headerView;
    this.shimmerLayout1 = shimmerLayout1;
    this.shimmerLayout2 = shimmerLayout2;
    this.shimmerLayout3 = shimmerLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated elsewhere whose root is a ConstraintLayout, otherwise the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the search. If shimmerLayout2 is absent, three views are found,
    // the fourth lookup breaks, shimmerLayout3 is skipped and the message names shimmerLayout2.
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

      id = R.id.shimmerLayout1;
      ShimmerFrameLayout shimmerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout1 == null) {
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

      // All five children share the ShimmerFrameLayout type, so this argument order must match the
      // constructor or views land in the wrong fields without a compile error.
      return new ShimmerListBinding((ConstraintLayout) rootView, bodyView, headerView,
          shimmerLayout1, shimmerLayout2, shimmerLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
