/*
 * Inflates or wraps the button-panel layout and resolves five required child views into public
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and stops at the first one that is
 * absent. The private constructor is reached only after every null check has passed, so a returned
 * binding holds no null child view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.di.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView messageText;

  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root gets no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.startIcon;
      // findChildViewById searches below the root, not the root itself, and the generic result is
      // cast on assignment, so an id naming a view of another type throws ClassCastException here
      // instead of breaking out.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.endIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, otherwise this cast throws after all
      // children were found.
      return new ButtonPanelBinding((ConstraintLayout) rootView, leftIcon, rightIcon, primaryButton,
          secondaryButton, messageText);
    }
    // Reached only by a break, with id still set to the failed lookup; if endIcon is missing, the
    // message names endIcon and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
