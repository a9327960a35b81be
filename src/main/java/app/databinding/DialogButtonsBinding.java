/*
 * Gives typed access to the dialog_buttons layout: a content area, a message text and two buttons
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * finds each child by id in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the generated DialogButtons binding class.
 */
public final class DialogButtonsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Arguments arrive in lookup order, which differs from the field declaration order; each is
   * assigned to its field by name, so the order of the fields above has no effect.
   */
  private DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton primaryButton,
      @NonNull TextView messageText, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the inflater's caller step below rather than to the inflater, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches stop at the first miss. If primaryButton is absent, messageText and
      // secondaryButton are never looked up, and id still holds R.id.primaryButton for the message
      // below.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DialogButtonsBinding((ConstraintLayout) rootView, contentLayout, primaryButton,
          messageText, secondaryButton);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
