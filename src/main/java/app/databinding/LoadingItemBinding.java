/*
 * Holds typed references to the three required children of the loading-item layout, so callers
 * avoid repeated lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by ID in a fixed order and either builds the immutable binding or throws an exception
 * naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutIds;
import app.di.ViewIds;

public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects; parent is still passed so its layout parameters apply. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.loadingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {

    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's
    // ID. For example, if the icon is found but the animation view is not, the message names
    // ViewIds.animationView and the progress bar is never searched.
    missingId: {
      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.loadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingItemBinding((ConstraintLayout) rootView, iconView, animationView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
