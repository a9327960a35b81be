package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.di.LayoutIds;
import app.di.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the detail layout.
 * Initializes and stores references to all relevant views in the layout.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Reached only from bind, so every field, including animationView, has passed a null check.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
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
   * @param parent The parent view to which the inflated layout will attach, or null.
   * @param attachToParent Whether the inflated view should be attached to the parent.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, rather than
    // the parent. The parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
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
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven required views are checked in this order. The first null one ends the block with id
      // still set to its ID.
      id = ViewIds.firstImage;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // textLabel fills subtitleText here, while titleLabel fills titleText. Swapping the two IDs
      // would swap what each field shows.
      id = ViewIds.textLabel;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all lookups succeed.
      return new DetailBinding((ConstraintLayout) rootView, iconStart, iconEnd, contentLayout,
          titleText, subtitleText, recyclerView, animationView);
    }
    // Reached only through a break. The thrown NullPointerException names the missing view by its
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
