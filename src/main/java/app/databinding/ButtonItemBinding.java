/*
 * Wraps one inflated button_item row and exposes its six child views as final fields, so callers
 * reach them without repeated lookups. Both inflate paths inflate the layout, optionally add it to
 * a parent, and pass the result to bind. bind looks up every child by id and builds the binding
 * only when all six are present; the private constructor just stores what bind found.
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

import com.google.android.material.button.MaterialButton;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the button_item layout XML.
 */
public final class ButtonItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the narrower ConstraintLayout type; the cast in bind requires the
   * layout root to be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id start_icon.
   */
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final View dividerView;

  public final TextView subtitleText;

  private ButtonItemBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon,
      MaterialButton actionButton, TextView titleText, View dividerView, TextView subtitleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the root comes back detached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ButtonItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root rather than the parent, which
    // bind needs. Attachment, if asked for, happens on the next lines and then needs a non-null
    // parent.
    View root = inflater.inflate(DrawableIds.button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view for the
    // message after the block.
    missingId: {
      id = ViewIds.start_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.heading_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.separator_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ButtonItemBinding((ConstraintLayout) rootView, leftIcon, rightIcon, actionButton,
          titleText, dividerView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
