/*
 * Inflates or wraps a layout with an image, a Lottie animation view and a label, and exposes the
 * three as public final fields. Each inflate overload ends in bind, which looks the three ids up
 * below the root in order and throws with the resource name of the first missing view. The
 * constructor is reached only once all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;
import app.di.ViewIds;

public final class LottieImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView photoView;

  public final LottieAnimationView loadingAnimation;

  public final TextView labelText;

  private LottieImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.loadingAnimation = loadingAnimation;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attach is false; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.lottieImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.photoImage;
      // Each lookup is cast to its declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-view message.
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.photoLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when all three children
      // were found.
      return new LottieImageBinding((ConstraintLayout) rootView, photoView, loadingAnimation,
          labelText);
    }
    // id holds the first id not found; for example, if photoImage is present but loadingAnimation
    // is not, the message names loadingAnimation and photoLabel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
