/*
 * Connects the activity_exit layout to typed view fields: inflate creates the view tree and hands
 * it to bind, which looks up each required child by id and builds the binding only when all seven
 * are found. The fields are final and non-null, so code using the binding can read them without
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for the activity_exit layout: the logo, four feature buttons and the no/yes buttons.
 */
public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button speakingClockButton;

  @NonNull
  public final Button speakingDateButton;

  @NonNull
  public final Button speakingWeatherButton;

  @NonNull
  public final Button antiTheftButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  private ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage, @NonNull Button speakingClockButton, @NonNull Button speakingDateButton, @NonNull Button speakingWeatherButton, @NonNull Button antiTheftButton, @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.speakingClockButton = speakingClockButton;
    this.speakingDateButton = speakingDateButton;
    this.speakingWeatherButton = speakingWeatherButton;
    this.antiTheftButton = antiTheftButton;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from parent, then adds the view itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // not found, and the exception reports that resource name.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.speakingClockButton;
      Button speakingClockButton = ViewBindings.findChildViewById(rootView, id);
      if (speakingClockButton == null) {
        break missingId;
      }

      id = R.id.speakingDateButton;
      Button speakingDateButton = ViewBindings.findChildViewById(rootView, id);
      if (speakingDateButton == null) {
        break missingId;
      }

      id = R.id.speakingWeatherButton;
      Button speakingWeatherButton = ViewBindings.findChildViewById(rootView, id);
      if (speakingWeatherButton == null) {
        break missingId;
      }

      id = R.id.antiTheftButton;
      Button antiTheftButton = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftButton == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; this cast throws otherwise.
      return new ActivityExitBinding((ConstraintLayout) rootView, logoImage, speakingClockButton, speakingDateButton, speakingWeatherButton, antiTheftButton, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks one of the required view ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
