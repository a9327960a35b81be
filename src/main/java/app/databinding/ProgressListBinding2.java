package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the progress list layout.
 * Initializes and stores references to all relevant views in the layout.
 */
public final class ProgressListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerListBinding statusInclude;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View dividerView;

  /**
   * Only bind calls this. statusInclude arrives already wrapped in its own ShimmerListBinding.
   */
  private ProgressListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull FrameLayout frameContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerListBinding statusInclude,
      @NonNull TextView textView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusInclude = statusInclude;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates and returns a new instance of this layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Creates and returns a new instance of this layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to which the inflated layout will attach, or null.
   * @param attachToParent Whether the inflated view should be attached to the parent.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root so bind can inspect it. The parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(LayoutIds.progressList, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy to a new instance of this binding class.
   *
   * @param rootView The root view of the layout to bind.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ProgressListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the error after the block can name whichever view
      // was missing first.
      id = ViewIds.firstImage;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.endImage;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.progressFrame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then bound on its own.
      id = ViewIds.statusInclude;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      // A view missing inside the include throws from ShimmerListBinding.bind, so textLabel and
      // bottomDivider are not checked in that case.
      ShimmerListBinding binding_statusInclude = ShimmerListBinding.bind(statusInclude);

      id = ViewIds.textLabel;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new ProgressListBinding2((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          frameContainer, progressBar, recyclerView, binding_statusInclude, textView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
