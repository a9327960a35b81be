/*
 * Inflates or wraps the clock screen layout and resolves fourteen required child views, including
 * two SlideView sliders and a TextClock, into public final fields. Both inflate overloads hand the
 * inflated root to bind. bind assigns each id before its lookup, breaks out of the labelled block
 * at the first missing view and then throws with that view's resource name. A binding is built
 * only when every lookup succeeds and the root is a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.speakingclock.watchapp.services.slider.SlideView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import app.di.ViewIds;

public final class ClockScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView headerText;

  public final ImageView logoImage;

  public final TextClock clock;

  public final TextView dateText;

  public final Button startButton;

  public final SlideView slideOne;

  public final ImageView pulseImage;

  public final MaterialButton settingsButton;

  public final Button buttonOne;

  public final Button buttonTwo;

  public final Button buttonThree;

  public final SlideView slideTwo;

  public final TextView statusText;

  public final TextView footerText;

  private ClockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView logoImage, @NonNull TextClock clock, @NonNull TextView dateText,
      @NonNull Button startButton, @NonNull SlideView slideOne, @NonNull ImageView pulseImage,
      @NonNull MaterialButton settingsButton, @NonNull Button buttonOne, @NonNull Button buttonTwo,
      @NonNull Button buttonThree, @NonNull SlideView slideTwo, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.logoImage = logoImage;
    this.clock = clock;
    this.dateText = dateText;
    this.startButton = startButton;
    this.slideOne = slideOne;
    this.pulseImage = pulseImage;
    this.settingsButton = settingsButton;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.slideTwo = slideTwo;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.clockScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so a layout missing both clockHeader
      // and clockDate is reported as missing clockHeader.
      id = ViewIds.clockHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The endIcon id is also used by other bindings; each lookup searches only this root's
      // subtree, so the same id resolves to a different view in each layout.
      id = ViewIds.endIcon;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.textClock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = ViewIds.clockDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.clockStartButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = ViewIds.firstSlider;
      // The assignment casts to SlideView, so a view with this id of any other class throws
      // ClassCastException rather than being reported as missing.
      SlideView slideOne = ViewBindings.findChildViewById(rootView, id);
      if (slideOne == null) {
        break missingId;
      }

      id = ViewIds.pulseImage;
      ImageView pulseImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseImage == null) {
        break missingId;
      }

      id = ViewIds.settingsButton;
      // The field is typed MaterialButton, narrower than the plain Button fields, so a layout that
      // declares a plain Button for this id fails the cast.
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewIds.optionButtonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ViewIds.optionButtonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ViewIds.optionButtonThree;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ViewIds.secondSlider;
      SlideView slideTwo = ViewBindings.findChildViewById(rootView, id);
      if (slideTwo == null) {
        break missingId;
      }

      id = ViewIds.clockStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.clockFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type (three Buttons, two
      // SlideViews, four TextViews), so reordering them compiles but binds the wrong views to the
      // fields.
      return new ClockScreenBinding((ConstraintLayout) rootView, headerText, logoImage, clock,
          dateText, startButton, slideOne, pulseImage, settingsButton, buttonOne, buttonTwo,
          buttonThree, slideTwo, statusText, footerText);
    }
    // id still holds the lookup that failed; getResourceName turns it into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
