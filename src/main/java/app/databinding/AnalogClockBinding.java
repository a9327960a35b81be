package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callanix.speakingclock.watchapp.ui.views.CustomAnalogClock;

import app.di.LayoutIds;
import app.di.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the analog clock layout.
 * Initializes and stores references to all relevant views in the layout.
 */
public final class AnalogClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAnalogClock analogClock;

  /**
   * Holds the same object as rootView; bind reuses the root for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextClock clockText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Only bind calls this. contentLayout and rootView arrive as the same instance.
   */
  private AnalogClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAnalogClock analogClock, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView secondIcon, @NonNull TextClock clockText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.frameContainer = frameContainer;
    this.secondIcon = secondIcon;
    this.clockText = clockText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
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
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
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
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, which bind needs. Attaching, when asked, is done by
    // addView below with a parent that must then be non-null.
    View root = inflater.inflate(LayoutIds.analogClock, parent, false);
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
  public static AnalogClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the latest lookup, so a break reports the first view found
      // missing, starting with analogClock.
      id = ViewIds.analogClock;
      CustomAnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      // No lookup here: the root doubles as contentLayout. If the root is not a ConstraintLayout,
      // this cast fails with ClassCastException right after the first lookup, before the later IDs
      // are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.clockText;
      TextClock clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = ViewIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new AnalogClockBinding((ConstraintLayout) rootView, analogClock, contentLayout,
          iconView, frameContainer, secondIcon, clockText, labelOne, labelTwo);
    }
    // Reached only by a break. The message uses the ID's resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
